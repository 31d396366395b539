/*
 * The signed-in user as UserCurrentApiResponseParser builds it by hand. Each nullable string is
 * null when its response key is null or absent.
 */
package velrato.android.common.domain.api.user.jsonmodel

import velrato.android.common.data.api.jsonModel.JsonModel

data class UserJsonModel(
    val id: Long,
    val username: String?,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val gender: String?,
    val profileImage: String?,
    val coverImage: String?,
    val timestampEdit: Long,
    val canBlockUsers: Boolean = false,
    val isCoach: Boolean = false
) : JsonModel
