/*
 * Builds the basic-info step as a vertical list of five text fields, hinted first name, last name,
 * birthday, email and phone. The fragment is the ClientBasicInfoView that the add-client presenter
 * reads, and also the view of its own small presenter. The fields list is only created in
 * onCreateView. So values and the setters must not be used before the view exists.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.view.basicinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.basicinfo.ClientBasicInfoPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.edit.view.ClientBasicInfoView
import velrato.android.virtuagym.pro.kaisacoaching.R

/** Step 0 of the add-client stepper: the client's basic info. */
class ClientBasicInfoFragment : Fragment(), ClientBasicInfoView, ClientBasicInfoPresenter.View {

    /**
     * Created with the fragment and pointed back at it, so a submit reaches onBasicInfoSubmitted
     * here.
     */
    val presenter = ClientBasicInfoPresenter().also { it.view = this }

    lateinit var fields: List<EditText>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            // The hint order fixes each field's index, which the setters below use, and the order
            // of values; for example, setEmail writes field 3.
            fields = listOf(
                R.string.privacy_value_first_name, R.string.coach_client_last_name, R.string.coach_client_birthday,
                R.string.coach_client_email, R.string.coach_client_phone
            ).map { hint -> EditText(context).also { it.setHint(hint); addView(it) } }
        }

    override val values get() = fields.map { it.text.toString() }

    override fun setFirstName(firstName: String) = fields[0].setText(firstName)

    override fun setLastName(lastName: String) = fields[1].setText(lastName)

    override fun setBirthday(birthday: String) = fields[2].setText(birthday)

    override fun setEmail(email: String) = fields[3].setText(email)

    override fun setPhoneNumber(phoneNumber: String) = fields[4].setText(phoneNumber)

    override fun onBasicInfoSubmitted() {
    }
}
