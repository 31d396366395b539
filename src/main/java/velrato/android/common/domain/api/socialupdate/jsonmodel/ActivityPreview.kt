package velrato.android.common.domain.api.socialupdate.jsonmodel

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * One entry of a social update's "activity_previews". No line reads its content yet, so it keeps
 * none; Serializable because SocialUpdateJsonModel is.
 */
@JsonClass(generateAdapter = true)
class ActivityPreview : Serializable
