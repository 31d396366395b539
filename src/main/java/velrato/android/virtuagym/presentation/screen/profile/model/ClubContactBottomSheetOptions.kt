package velrato.android.virtuagym.presentation.screen.profile.model

/** One way to contact the club, listed in the profile's contact sheet. */
data class ClubContactBottomSheetOptions(val title: String)
