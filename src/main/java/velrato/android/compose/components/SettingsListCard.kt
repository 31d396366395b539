/*
 * Shows a list of settings options as one rounded, raised card, with one row per option stacked
 * from the top. Each option's fields go straight to SettingsRow; only the title is worked out
 * here.
 */
package velrato.android.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import velrato.android.compose.model.SettingsOption
import velrato.android.virtuagym.pro.kaisacoaching.R

@Composable
fun SettingsListCard(
    options: List<SettingsOption>,
    modifier: Modifier = Modifier
) {
    // The card fills the width and is then inset by keyline1 on both sides, so the padding lies
    // outside the card's drawn surface.
    Card(
        modifier = modifier.fillMaxWidth().padding(horizontal = dimensionResource(R.dimen.keyline1)),
        shape = RoundedCornerShape(dimensionResource(R.dimen.items_corner_radius)),
        elevation = dimensionResource(R.dimen.card_elevation)
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A non-null titleResId is looked up as a string resource and wins over titleText;
            // otherwise titleText is used.
            options.forEachIndexed { index, option ->
                val title = option.titleResId?.let { stringResource(it) } ?: option.titleText

                // Click and switch callbacks pass through unchanged; the card adds no handling of
                // its own.
                SettingsRow(
                    icon = option.icon,
                    iconTint = option.iconTint,
                    title = title,
                    subtitle = option.subtitle,
                    endIcon = option.endIcon,
                    endIconTint = option.endIconTint,
                    onRowClick = option.onRowClick,
                    onSwitchChanged = option.onSwitchChanged,
                    errorTitle = option.errorTitle,
                    errorSubtitle = option.errorSubtitle
                )

                // divider between items, none after the last one
                if (options.size > index + 1) {
                    // With three options, dividers follow index 0 and 1 only (3 > 1 and 3 > 2, but
                    // not 3 > 3); an empty list gives an empty card.
                    Divider(
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(R.color.divider)
                    )
                }
            }
        }
    }
}
