package velrato.android.compose.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color

data class SettingsOption(
    @StringRes val titleResId: Int? = null,
    val titleText: String? = null,
    @DrawableRes val icon: Int? = null,
    val iconTint: Color? = null,
    val subtitle: String? = null,
    @DrawableRes val endIcon: Int? = null,
    val endIconTint: Color? = null,
    val onRowClick: (() -> Unit)? = null,
    val onSwitchChanged: ((Boolean) -> Unit)? = null,
    val errorTitle: Boolean = false,
    val errorSubtitle: Boolean = false,
)
