/*
 * Holds the user in mutable fields; gender defaults to UNKNOWN and both flags to false.
 */
package velrato.android.common.domain.model.user

import velrato.android.common.domain.model.gender.Gender

data class User(
    var id: Long,
    var username: String? = null,
    var email: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var gender: Gender = Gender.UNKNOWN,
    var profileImageId: String? = null,
    var coverImageId: String? = null,
    var timestampEdit: Long = 0,
    var canBlockUsers: Boolean = false,
    var isCoach: Boolean = false
) {
    /** Sets timestampEdit to the current time, in seconds. */
    fun touch() {
        // Millisecond clock divided by 1000 with integer division, e.g. 1,700,000,000,123 ms gives
        // 1,700,000,000.
        timestampEdit = System.currentTimeMillis() / 1000L
    }
}
