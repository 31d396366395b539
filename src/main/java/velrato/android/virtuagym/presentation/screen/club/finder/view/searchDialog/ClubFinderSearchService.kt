package velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog

/** One service in the club finder's filter, checked when the clubs must offer it. */
class ClubFinderSearchService(val id: Long, val name: String?, var checked: Boolean = false)
