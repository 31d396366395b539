package velrato.android.features.achievements.domain.model.achievement

/** An achievement shown on a user's profile. */
data class Achievement(val id: Int, val name: String)
