/*
 * A selectable image entry for the workout editor, backed by a thumbnail string, a local bitmap,
 * or both.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.model

import android.graphics.Bitmap
import java.io.Serializable

data class WorkoutEditorImageItem(
    val idNumber: Int,
    val thumbnail: String?,
    var localThumbnail: Bitmap?,
    var isSelected: Boolean = false
) : Serializable {
    /**
     * For example, a null thumbnail with a bitmap gives hasImage true and hasThumbnail false.
     */
    val hasImage: Boolean = (thumbnail?.isNotEmpty() == true) || localThumbnail != null
    val hasThumbnail: Boolean = thumbnail?.isNotEmpty() == true
}
