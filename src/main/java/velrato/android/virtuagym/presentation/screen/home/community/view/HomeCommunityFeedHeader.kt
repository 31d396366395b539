/*
 * Renders the feed list's title as a lazy-list item: the bold, start-aligned feed label in the h5
 * style, with its size forced to 20 sp.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import velrato.android.compose.extensions.topPadding
import velrato.android.virtuagym.pro.kaisacoaching.R

/**
 * Each chained padding call adds space on one side: keyline1 at the start, topPadding() on top and
 * content_spacing below. copy(fontSize = 20.sp) overrides only the size and keeps the theme's
 * other h5 settings.
 */
internal object HomeCommunityFeedHeader {
    // Header item of the feed list.
    val feedHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
            modifier = Modifier
                .padding(start = dimensionResource(id = R.dimen.keyline1))
                .padding(top = topPadding())
                .padding(bottom = dimensionResource(id = R.dimen.content_spacing)),
            text = stringResource(id = R.string.bottom_nav_feed),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.h5.copy(fontSize = 20.sp)
        )
    }
}
