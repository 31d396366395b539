/*
 * Holds one group as it is read from or written to JSON, with a default for every property so that
 * absent JSON keys can fall back to it.
 */
package velrato.android.common.domain.api.group.jsonmodel

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

/**
 * The Moshi codegen annotation pairs this class with GroupJsonModelJsonAdapter, and JSON keys
 * match the snake_case property names exactly.
 */
@JsonClass(generateAdapter = true)
data class GroupJsonModel(
    var group_id: Int = 0,
    var name: String = "",
    var descr: String? = null,
    var language: String = "",
    var joinable: Boolean = false,
    var allowed_to_comment: Int = 0,
    var allowed_to_post: Boolean = false,
    var nr_members: Int = 0,
    var pending_invitation: Boolean = false,
    var header_image: String = "",
    var avatar: String? = null,
    var club_id: String? = null,
    var joined: Boolean = false,
    var hide_memberlist: Boolean = false,
    var pinned_message_ids: List<Int> = listOf()
) : JsonModel
