/*
 * Draws a pill-shaped outlined Material chip whose border and label colour switch between the
 * caller's colour when selected and two fixed resource colours when not. The chip only forwards
 * taps to onClick and keeps no selection state of its own, so the caller must hold selected and
 * flip it on click to make the look change.
 */
package velrato.android.compose.chip

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ChipDefaults
import androidx.compose.material.Chip
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import velrato.android.virtuagym.pro.kaisacoaching.R

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun OutlineChip(
    text: String,
    color: Color,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Neutral grey for the border and a muted text colour, used only while the chip is unselected.
    val labelColor = colorResource(R.color.grey_neutral_300)
    val labelTextColor = colorResource(R.color.fg_text_quaternary)
    // Selected chips use the given color for both border and text.
    val (borderColor, textColor) = if (selected) {
        color to color
    } else {
        labelColor to labelTextColor
    }

    // The padding is applied outside the chip, so it adds horizontal space between neighbouring
    // chips rather than inside the outline. RoundedCornerShape(50) is a percentage, so the corner
    // radius is half the chip's height and the ends are fully round. contentColor is always the
    // caller's colour, but the label below sets its own colour, so the text follows textColor
    // instead.
    Chip(
        onClick = onClick,
        modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.label_spacing)),
        border = BorderStroke(1.dp, borderColor),
        shape = RoundedCornerShape(50),
        colors = ChipDefaults.outlinedChipColors(
            contentColor = color
        )
    ) {
        // Turning off font padding drops the extra space above and below the glyphs so the label
        // sits centred. The 56dp minimum width keeps one- or two-letter labels from producing a
        // narrow chip.
        Text(
            text = text,
            fontWeight = FontWeight.Normal,
            style = MaterialTheme.typography.body2.copy(
                platformStyle = PlatformTextStyle(
                    includeFontPadding = false
                )
            ),
            textAlign = TextAlign.Center,
            modifier = Modifier.defaultMinSize(minWidth = 56.dp),
            color = textColor
        )
    }
}
