package velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.basicinfo

/** Basic-info step of the add-client stepper; submit (ActionClickListener case 17) hands the step on. */
class ClientBasicInfoPresenter {

    interface View {
        fun onBasicInfoSubmitted()
    }

    lateinit var view: View

    /**
     * This forwards straight to the view without checking any field.
     */
    fun onSubmitClicked() {
        view.onBasicInfoSubmitted()
    }
}
