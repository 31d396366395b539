package velrato.android.virtuagym.presentation.screen.coach.client.add.view.basicinfo

import androidx.fragment.app.Fragment
import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.basicinfo.ClientBasicInfoPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.edit.view.ClientBasicInfoView

/**
 * Step 0 of the add-client stepper: the client's basic info. Submit is ActionClickListener case 17.
 */
class ClientBasicInfoFragment : Fragment(), ClientBasicInfoView, ClientBasicInfoPresenter.View {

    val presenter = ClientBasicInfoPresenter().also { it.view = this }

    val fields = mutableMapOf<String, String>()

    override fun setFirstName(firstName: String) {
        fields["firstName"] = firstName
    }

    override fun setLastName(lastName: String) {
        fields["lastName"] = lastName
    }

    override fun setBirthday(birthday: String) {
        fields["birthday"] = birthday
    }

    override fun setEmail(email: String) {
        fields["email"] = email
    }

    override fun setPhoneNumber(phoneNumber: String) {
        fields["phoneNumber"] = phoneNumber
    }

    override fun onBasicInfoSubmitted() {
    }
}
