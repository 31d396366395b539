/*
 * Holds a user's public profile; the totals and fitness points are nullable, pro is a Boolean
 * though the API sends an Int, and gender stays a string.
 */
package velrato.android.common.domain.model.userprofile

data class UserProfile(
    val userId: Int,
    val online: Boolean,
    val userDisplayName: String,
    val userAvatar: String,
    val coverPhoto: String,
    val pro: Boolean,
    val gender: String,
    val nrLikes: Int,
    val privacyContact: Boolean,
    val country: String,
    val city: String,
    val totalKcal: Long?,
    val totalMin: Long?,
    val totalKm: Long?,
    val fitnessPoints: Long?,
    val userLiked: Boolean,
    val userFollowing: Boolean,
    val nrFollowing: Int,
    val nrFollowers: Int,
)
