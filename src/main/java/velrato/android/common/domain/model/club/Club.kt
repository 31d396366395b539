/*
 * Holds one club; only id and name lack defaults, and superclubId and timestampEdit default to 0,
 * as in the club table.
 */
package velrato.android.common.domain.model.club

data class Club(
    val id: Long,
    val name: String?,
    val email: String? = null,
    val phone: String? = null,
    val website: String? = null,
    val street: String? = null,
    val zip: String? = null,
    val city: String? = null,
    val country: String? = null,
    val logoUrl: String? = null,
    val superclubId: Long = 0,
    val timestampEdit: Long = 0
)
