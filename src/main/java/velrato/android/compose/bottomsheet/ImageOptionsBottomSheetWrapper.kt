package velrato.android.compose.bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import velrato.android.common.data.image.SelectImageOptions

/** The content of an image options bottom sheet: an optional title and one row per option. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ImageOptionsBottomSheetWrapper(
    bottomSheetState: ModalBottomSheetState,
    title: String?,
    options: List<SelectImageOptions>,
    id: Long,
    onOptionClicked: (Int) -> Unit
) {
    val scope = rememberCoroutineScope()
    key(id) {
        Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            if (title != null) {
                Text(text = title, style = MaterialTheme.typography.h6, modifier = Modifier.padding(16.dp))
            }
            options.forEachIndexed { index, option ->
                Text(
                    text = stringResource(id = option.titleRes),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            scope.launch { bottomSheetState.hide() }
                            onOptionClicked(index)
                        }
                        .padding(16.dp)
                )
            }
        }
    }
}
