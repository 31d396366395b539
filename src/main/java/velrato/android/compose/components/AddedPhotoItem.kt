/*
 * Shows a picked photo from a Uri as a rounded, cropped tile with a dark tint and a remove button
 * in its top-end corner. Tapping the photo calls onClick, which does nothing by default, and
 * tapping the button calls onRemoveClicked. The caller's modifier sets the tile's size, since the
 * image and tint both fill it.
 */
package velrato.android.compose.components

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import coil.compose.rememberAsyncImagePainter
import velrato.android.virtuagym.pro.kaisacoaching.R

@Composable
fun AddedPhotoItem(
    image: Uri,
    onRemoveClicked: () -> Unit,
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // Coil loads the Uri asynchronously, and the painter is remembered across recompositions of
    // this item.
    val painter = rememberAsyncImagePainter(image)
    // The clip comes after the caller's modifier, so the rounded corners apply at whatever size
    // the caller sets.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.keyline1)))
    ) {
        Image(
            painter = painter,
            contentDescription = stringResource(id = R.string.add_images),
            modifier = Modifier
                .fillMaxSize()
                .clickable { onClick() },
            contentScale = ContentScale.Crop
        )
        Box(
            modifier = Modifier.fillMaxSize()
                .background(colorResource(R.color.black_twenty_percent_alpha))
        )
        // Declared last, so the button draws above both the photo and the tint.
        IconButton(
            modifier = iconModifier
                .align(Alignment.TopEnd),
            onClick = onRemoveClicked
        ) {
            // White keeps the cross visible against the darkened photo.
            Icon(
                painterResource(id = R.drawable.ic_cross_eks_20),
                contentDescription = stringResource(R.string.accessibility_remove_photo),
                tint = Color.White
            )
        }
    }
}
