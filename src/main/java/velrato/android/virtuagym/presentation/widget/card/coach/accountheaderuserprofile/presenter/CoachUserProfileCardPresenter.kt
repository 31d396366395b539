package velrato.android.virtuagym.presentation.widget.card.coach.accountheaderuserprofile.presenter

import velrato.android.virtuagym.presentation.screen.home.me.view.profile.ProfilePickerBus

/** Presenter of the coach's profile card; a tap on the card opens the profile picker. */
class CoachUserProfileCardPresenter(val profilePickerBus: ProfilePickerBus)
