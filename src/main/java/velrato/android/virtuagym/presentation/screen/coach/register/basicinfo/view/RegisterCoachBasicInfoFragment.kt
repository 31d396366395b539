package velrato.android.virtuagym.presentation.screen.coach.register.basicinfo.view

import androidx.fragment.app.Fragment
import velrato.android.virtuagym.presentation.screen.coach.register.basicinfo.presenter.RegisterCoachBasicInfoPresenter
import velrato.android.virtuagym.presentation.screen.coach.register.main.model.RegisterNewCoachBus

/**
 * Basic-info step of registering as coach; validate is ActionClickListener case 22. The fields
 * hold the entered texts; an error flag is set per failing field.
 */
class RegisterCoachBasicInfoFragment : Fragment(), RegisterCoachBasicInfoPresenter.View {

    val presenter = RegisterCoachBasicInfoPresenter(RegisterNewCoachBus()).also { it.view = this }

    val fields = mutableMapOf("firstName" to "", "lastName" to "", "businessName" to "", "phoneNumber" to "")
    val errors = LinkedHashSet<String>()

    override fun getFirstName() = fields.getValue("firstName")
    override fun getLastName() = fields.getValue("lastName")
    override fun getBusinessName() = fields.getValue("businessName")
    override fun getPhoneNumber() = fields.getValue("phoneNumber")

    override fun showFirstNameError() {
        errors.add("firstName")
    }

    override fun showLastNameError() {
        errors.add("lastName")
    }

    override fun showBusinessNameError() {
        errors.add("businessName")
    }

    override fun showPhoneNumberError() {
        errors.add("phoneNumber")
    }
}
