package velrato.android.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import velrato.android.virtuagym.pro.kaisacoaching.R

/** One settings row: optional icon, title over subtitle, then a switch and/or an end icon. */
@Composable
fun SettingsRow(
    @DrawableRes icon: Int?,
    iconTint: Color?,
    title: String?,
    subtitle: String?,
    @DrawableRes endIcon: Int?,
    endIconTint: Color?,
    onRowClick: (() -> Unit)?,
    onSwitchChanged: ((Boolean) -> Unit)?,
    errorTitle: Boolean,
    errorSubtitle: Boolean
) {
    val keyline = dimensionResource(R.dimen.keyline1)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = onRowClick != null) { onRowClick?.invoke() }
            .padding(keyline),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (icon != null) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.padding(end = keyline).size(24.dp),
                tint = iconTint ?: LocalContentColor.current
            )
        }
        Column(modifier = Modifier.weight(1f)) {
            if (title != null) {
                Text(
                    text = title,
                    style = MaterialTheme.typography.body1,
                    color = if (errorTitle) MaterialTheme.colors.error else colorResource(R.color.fg_text_primary)
                )
            }
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    style = MaterialTheme.typography.body2,
                    color = if (errorSubtitle) MaterialTheme.colors.error else colorResource(R.color.fg_text_quaternary)
                )
            }
        }
        if (onSwitchChanged != null) {
            var checked by rememberSaveable { mutableStateOf(false) }
            Switch(checked = checked, onCheckedChange = { checked = it; onSwitchChanged(it) })
        }
        if (endIcon != null) {
            Icon(
                painter = painterResource(endIcon),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = endIconTint ?: LocalContentColor.current
            )
        }
    }
}
