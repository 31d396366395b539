/*
 * Previews the quick-action grid with three items, the smallest case here that shows both a full
 * row and a half-filled row.
 */
package velrato.android.compose.components.quickactions

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import velrato.android.virtuagym.pro.kaisacoaching.R

@Preview
@Composable
fun PreviewThreeClubItems() {
    // Indices 0 and 2 start rows; the second row holds the third item and a transparent filler
    // that keeps that card at half width.
    QuickActions(
        actions =
            listOf(
                QuickActionItem(
                    icon = R.drawable.ic_clock,
                    title = R.string.schedule,
                    onClick = {},
                ),
                QuickActionItem(
                    icon = R.drawable.ic_clock,
                    title = R.string.visits,
                    onClick = {},
                ),
                QuickActionItem(
                    icon = R.drawable.ic_clock,
                    title = R.string.club_quick_action_invoices,
                    onClick = {},
                ),
            ),
        tint = Color.Red,
    )
}
