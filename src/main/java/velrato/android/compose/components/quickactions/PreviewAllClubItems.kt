/*
 * Renders the quick-action grid in the Compose preview with six items, which fill three complete
 * rows of two cards each, so no placeholder cell appears.
 */
package velrato.android.compose.components.quickactions

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import velrato.android.virtuagym.pro.kaisacoaching.R

/**
 * Every item uses the same clock icon and an empty click handler, so the preview shows only
 * layout, label text and the red icon tint.
 */
@Preview
@Composable
fun PreviewAllClubItems() {
    // In QuickActions, six items give the loop indices 0, 2 and 4, and each of those rows finds a
    // second item, so the else branch is never taken.
    QuickActions(
        actions =
            listOf(
                QuickActionItem(
                    icon = R.drawable.ic_clock,
                    title = R.string.contact,
                    onClick = {},
                ),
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
