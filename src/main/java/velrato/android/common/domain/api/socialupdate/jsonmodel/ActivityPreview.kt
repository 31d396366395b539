package velrato.android.common.domain.api.socialupdate.jsonmodel

import com.squareup.moshi.JsonClass
import java.io.Serializable

/** One entry of a social update's "activity_previews". */
@JsonClass(generateAdapter = true)
class ActivityPreview : Serializable
