/*
 * Composes the community tab as a lazy column inside a modal bottom sheet that offers picking a
 * photo from the gallery or taking one. Two rows host classic RecyclerView row views through
 * AndroidView. The first is the compose row, whose add photo choice opens the sheet. The second is
 * the joined groups row, which starts its request when its view is created and is bound only if
 * that request succeeds. The camera permission text is added as the last row only while
 * isCameraPermissionDenied is true.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.image.SelectImageOptions
import velrato.android.common.domain.api.ApiResult
import velrato.android.virtuagym.presentation.screen.home.community.view.groups.model.CommunityGroupsItem
import velrato.android.virtuagym.presentation.screen.home.community.view.groups.view.CommunityGroupsItemDelegateAdapter
import velrato.android.virtuagym.presentation.screen.home.community.view.groups.model.GroupCardGroupItem
import velrato.android.virtuagym.presentation.screen.home.community.view.compose.view.CommunityComposeItemDelegateAdapter
import velrato.android.virtuagym.presentation.screen.streamitem.detail.FitnessImageInteractor
import velrato.android.virtuagym.pro.kaisacoaching.R

/** The home screen's community tab: the feed header, the compose row, dividers, the joined groups row and, when the camera was refused, the text that says how to allow it. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HomeCommunityScreen(
    activity: AppCompatActivity,
    imageInteractor: FitnessImageInteractor,
    isCameraPermissionDenied: Boolean,
    onCameraOptionPicked: () -> Unit,
) {
    // Starts hidden; only the compose row's listener shows it.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val scope = rememberCoroutineScope()
    // Keyed on sheetState, so recompositions reuse one adapter and its listener, and a new state
    // gives a listener that shows the new sheet.
    val composeAdapter = remember(sheetState) {
        CommunityComposeItemDelegateAdapter(object : CommunityComposeItemDelegateAdapter.Listener {
            override fun onAddPhotoSelected() {
                // show() suspends while the sheet animates, so it needs a coroutine; the
                // composition's scope cancels it if the screen leaves.
                scope.launch { sheetState.show() }
            }
        })
    }
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            UpdatePhotoBottomSheetContent(
                imageInteractor = imageInteractor,
                options = listOf(SelectImageOptions.PICK_FROM_GALLERY, SelectImageOptions.TAKE_PICTURE),
                bottomSheetState = sheetState,
                onCameraOptionPicked = onCameraOptionPicked,
                activity = activity,
                id = 0L
            )
        }
    ) {
        LazyColumn {
            item(content = HomeCommunityFeedHeader.feedHeader)
            item {
                // The factory runs when the hosted view is created, not on every recomposition, so
                // one holder is made per hosted view.
                AndroidView(factory = { context ->
                    FrameLayout(context).also { parent ->
                        val holder = composeAdapter.onCreateViewHolder(parent)
                        // The delegate inflates without attaching to the parent, so the frame has
                        // to add the row's view itself.
                        parent.addView(holder.itemView)
                        // Storing the holder in the frame's tag keeps it reachable for as long as
                        // the frame lives.
                        parent.tag = holder
                    }
                })
            }
            item(content = HomeCommunityDivider.divider)
            item {
                AndroidView(factory = { context ->
                    FrameLayout(context).also { parent ->
                        val holder = CommunityGroupsItemDelegateAdapter().onCreateViewHolder(parent).also { parent.addView(it.itemView) }
                        // Runs in the activity's lifecycle scope, so the request is cancelled with
                        // the activity, not with this row. A failed result leaves the row unbound.
                        activity.lifecycleScope.launch {
                            val component = (activity.application as VelratoAppBase).component
                            val joined = component.groupApiRepository().getGroupJoined(component.groupClubId())
                            // The delegate keeps no state, so a second instance can bind the
                            // holder the first one created.
                            if (joined is ApiResult.Success) CommunityGroupsItemDelegateAdapter().onBindViewHolder(holder, CommunityGroupsItem(joined.data.map(::GroupCardGroupItem)))
                        }
                    }
                })
            }
            // Read at composition, so changing the flag adds or removes this last row on the next
            // recomposition.
            if (isCameraPermissionDenied) {
                item {
                    Box(Modifier.padding(dimensionResource(id = R.dimen.keyline1))) {
                        HomeCommunityCameraPermissionText.cameraPermissionDeniedText()
                    }
                }
            }
        }
    }
}
