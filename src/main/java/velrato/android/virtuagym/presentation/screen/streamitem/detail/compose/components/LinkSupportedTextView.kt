/*
 * Renders text through Compose Text after turning each web address into a clickable link.
 * Addresses are found with Android's Patterns.WEB_URL. Every other parameter goes to Text
 * unchanged. Each link's tap calls deeplinkHandler.openLink with an absolute address rather than
 * Compose's default URL opener.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components

import android.util.Patterns
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler

/** Text whose web addresses are shown in [linkColor] and open through [deeplinkHandler] on a tap; a tap elsewhere on the text goes to the parent. */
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
    Text(
        text = linkedText(text, linkColor, deeplinkHandler),
        modifier = modifier,
        color = color,
        maxLines = maxLines,
        overflow = overflow,
        style = style,
        onTextLayout = onTextLayout
    )
}

/**
 * Builds a fresh AnnotatedString on every call.
 */
private fun linkedText(text: String, linkColor: Color, deeplinkHandler: DeeplinkHandler): AnnotatedString = buildAnnotatedString {
    // The whole text is appended first, so match offsets in the original string line up with
    // positions in the annotated string.
    append(text)
    val linkStyles = TextLinkStyles(SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline))
    val matcher = Patterns.WEB_URL.matcher(text)
    while (matcher.find()) {
        val url = matcher.group()
        val target = if (url.startsWith("http://") || url.startsWith("https://")) url else "https://$url"
        // Underlined link styling covers exactly the matched span from start to end. The tag and
        // the opened address are the same target string.
        addLink(LinkAnnotation.Clickable(target, linkStyles) { deeplinkHandler.openLink(target) }, matcher.start(), matcher.end())
    }
}
