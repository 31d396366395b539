package velrato.android.virtuagym.presentation.widget.card.coach.activateclient

/** Presenter of the card asking the coach to activate a client; once activated the card hides. */
class ActivateCoachClientCardPresenter {

    interface View {
        fun hideCard()
    }

    /**
     * This must be assigned before onActivated runs, or the lateinit read throws.
     */
    lateinit var view: View

    fun onActivated() {
        view.hideCard()
    }
}
