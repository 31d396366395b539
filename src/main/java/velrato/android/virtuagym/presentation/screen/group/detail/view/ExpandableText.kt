/*
 * Shows text cut to maxLines lines with a trailing marker, and expands it once when tapped. The
 * text view reports each layout into textLayoutResult. A LaunchedEffect keyed on that result turns
 * the tap target on when a collapsed layout overflows. A tap sets expandedState, which lifts the
 * line limit and turns the tap target off again, so the view never collapses back. Whether the
 * marker shows is decided separately, from a Paragraph measured at the box's full width.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.view

import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints

import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components.LinkSupportedTextView
import velrato.android.virtuagym.pro.kaisacoaching.R

/**
 * Text limited to [maxLines] lines that shows [moreText] when it is longer and expands on click.
 */
@Composable
fun ExpandableText(
  modifier: Modifier = Modifier,
  text: String,
  style: TextStyle = MaterialTheme.typography.body1,
  moreText: String = stringResource(R.string.more),
  linkColor: Color,
  moreColor: Color,
  maxLines: Int = 3,
  deeplinkHandler: DeeplinkHandler
) {
  // Not keyed to text, so once expanded, the view stays expanded when new text arrives.
  var expandedState by remember { mutableStateOf(false) }
  // Controls whether the Row is clickable; it becomes true only after a collapsed layout reports
  // visual overflow.
  var canTextBeExpanded by remember { mutableStateOf(false) }
  var textLayoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }
  // Remembered per text, so a text that arrives later (once data loads) is shown at once.
  var textToDisplay: String by remember(text) { mutableStateOf(text) }
  val context = LocalContext.current
  // Runs on every new layout result, including the one produced after expansion lifts the line
  // limit.
  LaunchedEffect(textLayoutResult) {
    if (textLayoutResult == null) return@LaunchedEffect
    if (expandedState) {
      textToDisplay = text
    } else {
      if (textLayoutResult!!.hasVisualOverflow) {
        canTextBeExpanded = true
      }
    }
  }

  BoxWithConstraints {
    // maxWidth is in dp, and dpToPx turns it into the pixel limit that Constraints needs. For
    // example, text that takes 5 lines at full width against maxLines 3 makes the marker show.
    val fullTextParagraph = Paragraph(
        text = text,
        style = style,
        constraints = Constraints(maxWidth = UIExtensionsUtils.dpToPx(context, maxWidth)),
        density = LocalDensity.current,
        fontFamilyResolver = LocalFontFamilyResolver.current)
    val interaction = remember { MutableInteractionSource() }
    // indication = null removes the press ripple. The click also clears canTextBeExpanded, so
    // expansion can happen only once.
    Row(modifier = modifier.clickable(indication = null, interactionSource = interaction,
        onClick = {
          expandedState = true
          canTextBeExpanded = false
        },
        enabled = canTextBeExpanded)
    ) {
      // weight 1 lets the text take all the width the marker leaves free, and animateContentSize
      // animates the growth when the text expands.
      LinkSupportedTextView(
          text = textToDisplay,
          modifier =
          Modifier.weight(weight = 1.0f).animateContentSize(),
          linkColor = linkColor,
          color = colorResource(R.color.fg_text_primary),
          maxLines = if (!expandedState) maxLines else Int.MAX_VALUE,
          overflow = TextOverflow.Ellipsis,
          style = style,
          deeplinkHandler = deeplinkHandler,
          onTextLayout = { textLayoutResult = it }
      )
      // The marker follows maxLines, counted on a separate full-width Paragraph, so it ignores the
      // width taken by the marker itself.
      if (!expandedState && fullTextParagraph.lineCount > maxLines) {
        // Aligned to the Row's bottom so it sits beside the last visible line.
        Text(
            modifier =
            Modifier.align(alignment = Alignment.Bottom),
            text = moreText,
            style = style,
            color = moreColor
        )
      }
    }
  }
}
