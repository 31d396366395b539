package velrato.android.compose.components.quickactions

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One card of the quick-action grid: its icon, its title and what a tap runs. */
data class QuickActionItem(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    val onClick: () -> Unit,
)
