/*
 * Builds a vertical form in code with four text fields and a submit button, and implements the
 * presenter's View by index into the fields list. The presenter is created together with the
 * fragment and gets it as its view at once, before any view exists. For that reason the getters
 * and error calls only work after onCreateView has filled fields.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.basicinfo.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import velrato.android.ui.activity.presentation.screen.activity.editor.view.ActionClickListener
import velrato.android.virtuagym.presentation.screen.coach.register.basicinfo.presenter.RegisterCoachBasicInfoPresenter
import velrato.android.virtuagym.presentation.screen.coach.register.main.model.RegisterNewCoachBus
import velrato.android.virtuagym.pro.kaisacoaching.R

/** Basic-info step of registering as coach: first name, last name, business name, phone; the submit button validates (ActionClickListener case 22) and shows an error on each failing field. */
class RegisterCoachBasicInfoFragment : Fragment(), RegisterCoachBasicInfoPresenter.View {

    /**
     * Each fragment builds its own RegisterNewCoachBus, but the bus's subjects live in its
     * companion, so all instances share them.
     */
    val presenter = RegisterCoachBasicInfoPresenter(RegisterNewCoachBus()).also { it.view = this }

    lateinit var fields: List<EditText>

    lateinit var submitButton: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            // The order of the hints fixes the indexes: 0 first name, 1 last name, 2 business
            // name, 3 phone, matching the getters and error calls below.
            fields = listOf(
                R.string.privacy_value_first_name, R.string.coach_client_last_name, R.string.coach_business_name, R.string.coach_client_phone
            ).map { hint -> EditText(context).also { it.setHint(hint); addView(it) } }
            submitButton = Button(context).also { it.setText(R.string.compose_note_save); addView(it) }
            submitButton.setOnClickListener(ActionClickListener(this@RegisterCoachBasicInfoFragment, 22))
        }

    private fun text(index: Int) = fields[index].text.toString()

    private fun showError(index: Int) {
        // Every field gets the same too-short message, whichever check failed.
        fields[index].error = getString(R.string.coach_field_too_short)
    }

    override fun getFirstName() = text(0)
    override fun getLastName() = text(1)
    override fun getBusinessName() = text(2)
    override fun getPhoneNumber() = text(3)

    override fun showFirstNameError() = showError(0)
    override fun showLastNameError() = showError(1)
    override fun showBusinessNameError() = showError(2)
    override fun showPhoneNumberError() = showError(3)
}
