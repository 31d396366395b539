/*
 * Previews the quick-action grid with five items to show an odd count: two full rows and a last
 * row holding one card beside a transparent placeholder.
 */
package velrato.android.compose.components.quickactions

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import velrato.android.virtuagym.pro.kaisacoaching.R

@Preview
@Composable
fun PreviewFiveClubItems() {
    // With five items the loop visits 0, 2 and 4; at 4, index 5 is not below the size 5, so the
    // last row fills its second cell with an empty weighted box.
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
                    title = R.string.club_quick_action_purchases,
                    onClick = {},
                ),
                QuickActionItem(
                    icon = R.drawable.ic_clock,
                    title = R.string.club_quick_action_memberships,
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
