/*
 * Lays out quick actions as a two-column grid of white cards, each showing a tinted icon above a
 * bold label and running its own click handler. QuickActions walks the list two items at a time
 * and passes each item, with one shared tint, to ActionItem. Cards and the filler for an odd last
 * item share the same weight and 76 dp height, so rows line up whether they hold one card or two.
 */
package velrato.android.compose.components.quickactions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import velrato.android.compose.extensions.cardContentPadding
import velrato.android.compose.extensions.screenHorizontalPadding
import velrato.android.compose.extensions.smallSpacing
import velrato.android.virtuagym.pro.kaisacoaching.R

/**
 * Draws one card; the caller's modifier supplies the row weight and the 4 dp side gap, and the
 * fixed height is chained after it.
 */
@Composable
fun ActionItem(modifier: Modifier, item: QuickActionItem, tint: Color) {
    val shape = RoundedCornerShape(dimensionResource(R.dimen.items_corner_radius))
    // The 76 dp height must stay equal to the filler height in QuickActions, or rows with one card
    // would differ from rows with two.
    val cardModifier =
        modifier
            .height(76.dp)
            .background(Color.White)

    Card(
        modifier = cardModifier,
        shape = shape,
        colors =
            CardDefaults.cardColors(
                containerColor = Color.White,
            ),
        elevation =
            CardDefaults.cardElevation(
                defaultElevation = dimensionResource(R.dimen.card_elevation),
            ),
    ) {
        // The click handler sits on this inner box rather than on the Card, so the touch target
        // and ripple follow the box's bounds.
        Box(modifier = Modifier
            .clickable(onClick = item.onClick)
            .fillMaxWidth()) {
            Column(
                modifier =
                    Modifier
                        .padding(cardContentPadding()),
                verticalArrangement = Arrangement.Top,
            ) {
                // No content description is given, so the text label below is the only accessible
                // name for the action.
                Icon(
                    painter = painterResource(item.icon),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .width(24.dp)
                            .height(24.dp),
                    tint = tint,
                )
                Text(
                    text = stringResource(item.title),
                    modifier =
                        Modifier.padding(
                            start = 0.dp,
                            top = smallSpacing(),
                            end = 0.dp,
                            bottom = 0.dp,
                        ),
                    color = colorResource(R.color.fg_text_primary),
                    style =
                        MaterialTheme
                            .typography
                            .body2
                            .copy(
                                fontWeight = FontWeight.Bold,
                            ),
                )
            }
        }
    }
}

/**
 * Takes the items in list order and one tint for all icons; an empty list yields only the padded
 * column with no rows.
 */
@Composable
fun QuickActions(
    actions: List<QuickActionItem>,
    tint: Color,
) {
    // Simple grid with rows containing 2 columns each
    Column(
        modifier =
            Modifier
                .padding(horizontal = screenHorizontalPadding()),
        verticalArrangement = Arrangement.Top,
    ) {
        // Each pass starts a row at an even index: for five items i runs 0, 2, 4, pairing 0 with 1
        // and 2 with 3 and leaving 4 alone.
        for (i in 0 until actions.size step 2) {
            // Both cells get weight 1f and 4 dp of inner padding, giving equal widths and an 8 dp
            // gap between cards; the bottom padding spaces the rows.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = smallSpacing()),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top,
            ) {
                // Left item in the row
                ActionItem(
                    modifier = Modifier.weight(1f).padding(end = 4.dp),
                    actions[i],
                    tint,
                )

                // Right item in the row (if exists)
                if (i + 1 < actions.size) {
                    // The filler in the else branch copies this cell's weight, start padding and
                    // 76 dp height, so a lone card keeps half the width and its row keeps the same
                    // height.
                    ActionItem(
                        modifier = Modifier.weight(1f).padding(start = 4.dp),
                        actions[i + 1],
                        tint,
                    )
                } else {
                    // Empty spacer if no second item in this row
                    Box(
                        modifier =
                            Modifier
                                .weight(1f)
                                .padding(start = 4.dp)
                                .height(76.dp)
                                .background(Color.Transparent),
                    )
                }
            }
        }
    }
}
