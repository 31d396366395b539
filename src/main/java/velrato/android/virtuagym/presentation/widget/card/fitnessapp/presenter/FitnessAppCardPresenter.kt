/*
 * Fills the fitness app card once, when attach is called: it reads the current club and pushes the
 * brand color, the club name (as both title and description) and the logo to the view.
 */
package velrato.android.virtuagym.presentation.widget.card.fitnessapp.presenter

import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.db.club.ClubRepository
import velrato.android.virtuagym.presentation.navigation.Navigator

/** The fitness app card's presenter: fills the card from the current club. */
class FitnessAppCardPresenter(
    val navigator: Navigator,
    private val clubRepository: ClubRepository,
    private val primaryColor: PrimaryColor
) {

    interface View {
        fun setIconBackgroundColor(color: Int)
        fun setCardTitle(clubName: String)
        fun setDescriptionText(clubName: String)
        fun setIcon(iconUrl: String)
    }

    fun attach(view: View) {
        // toBlocking().value() waits on the caller's thread; with no club the name is empty and no
        // icon is set.
        val club = clubRepository.findCurrentClub().toBlocking().value()
        val clubName = club?.name ?: ""
        view.setIconBackgroundColor(primaryColor.getColor())
        view.setCardTitle(clubName)
        view.setDescriptionText(clubName)
        // A null or empty logo URL skips setIcon, so the view keeps whatever icon it already had.
        club?.logoUrl?.takeIf { it.isNotEmpty() }?.let { view.setIcon(it) }
    }
}
