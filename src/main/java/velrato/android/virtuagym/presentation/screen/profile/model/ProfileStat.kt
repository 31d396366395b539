package velrato.android.virtuagym.presentation.screen.profile.model

/** One statistic shown on the profile header, such as followers. */
data class ProfileStat(val title: String, val value: String)
