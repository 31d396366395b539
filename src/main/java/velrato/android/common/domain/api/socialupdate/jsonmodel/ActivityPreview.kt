/*
 * Has no properties, so Moshi reads any JSON object into it and ignores its keys.
 */
package velrato.android.common.domain.api.socialupdate.jsonmodel

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class ActivityPreview : Serializable
