package velrato.android.compose.extensions

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Padding inside a card, around its content. */
fun cardContentPadding(): Dp = 12.dp

/** Inset of a screen's content from the left and right edges. */
fun screenHorizontalPadding(): Dp = 16.dp

/** Gap between small items that belong together. */
fun smallSpacing(): Dp = 8.dp

/** Space above the first item of a screen or list. */
fun topPadding(): Dp = 24.dp
