package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components

import android.util.Patterns
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler

private const val URL_TAG = "url"

/** Text whose web addresses are shown in [linkColor] and open through [deeplinkHandler] on a tap. */
@Composable
fun LinkSupportedTextView(
    text: String,
    modifier: Modifier = Modifier,
    linkColor: Color,
    color: Color,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle,
    deeplinkHandler: DeeplinkHandler,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    val annotated = linkedText(text, linkColor)
    @Suppress("DEPRECATION")
    ClickableText(
        text = annotated,
        modifier = modifier,
        style = style.copy(color = color),
        maxLines = maxLines,
        overflow = overflow,
        onTextLayout = onTextLayout,
        onClick = { offset ->
            annotated.getStringAnnotations(URL_TAG, offset, offset).firstOrNull()?.let {
                deeplinkHandler.openLink(it.item)
            }
        }
    )
}

private fun linkedText(text: String, linkColor: Color): AnnotatedString = buildAnnotatedString {
    append(text)
    val matcher = Patterns.WEB_URL.matcher(text)
    while (matcher.find()) {
        val url = matcher.group()
        val target = if (url.startsWith("http://") || url.startsWith("https://")) url else "https://$url"
        addStyle(SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline), matcher.start(), matcher.end())
        addStringAnnotation(URL_TAG, target, matcher.start(), matcher.end())
    }
}
