package velrato.android.features.achievements.domain.model.achievement

data class Achievement(val id: Int, val name: String)
