/*
 * Supplies a 1 dp grey divider for use as a lazy-list item.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import velrato.android.virtuagym.pro.kaisacoaching.R

internal object HomeCommunityDivider {
    /**
     * As a LazyItemScope extension, it can be called only inside a lazy list item.
     * padding(keyline1) covers all four sides, so it also adds that space above and below the
     * line.
     */
    val divider: @Composable LazyItemScope.() -> Unit = {
        Divider(
            color = colorResource(id = R.color.divider_grey),
            thickness = 1.dp,
            modifier = Modifier.padding(dimensionResource(id = R.dimen.keyline1))
        )
    }
}
