/*
 * Holds the registration bus and a View that exposes the four basic-info fields as text, each with
 * its own error call.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.basicinfo.presenter

import velrato.android.virtuagym.presentation.screen.coach.register.main.model.RegisterNewCoachBus

/** Basic info of a new coach; validated by ActionClickListener case 22. */
class RegisterCoachBasicInfoPresenter(val registerNewCoachBus: RegisterNewCoachBus) {

    /**
     * View contract: each field has a text getter and a matching call that flags that field as
     * wrong.
     */
    interface View {
        fun getFirstName(): String
        fun getLastName(): String
        fun getBusinessName(): String
        fun getPhoneNumber(): String
        fun showFirstNameError()
        fun showLastNameError()
        fun showBusinessNameError()
        fun showPhoneNumberError()
    }

    lateinit var view: View
}
