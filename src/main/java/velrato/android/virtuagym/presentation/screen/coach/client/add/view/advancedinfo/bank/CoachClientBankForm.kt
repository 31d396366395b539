/*
 * A LinearLayout that collects a client's bank details and acts as the view for
 * ClientBankInfoPresenter. Its init block injects the presenter, inflates the layout through the
 * lazy binding, adds input filters and focus listeners, and only then registers itself with the
 * presenter. The presenter reads the four fields through the getters and pushes back the BIC value
 * and the account-number error state. The owning screen fills the other fields with the plain
 * setters and learns of focus changes through bankDetailFocusListener.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.bank

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import velrato.android.common.presentation.widget.edittext.CustomInputFilter
import velrato.android.common.presentation.widget.edittext.InputFilterType
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo.ClientBankInfoPresenter
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.virtuagym.client.android.databinding.WidgetCoachClientBankFormBinding
import kotlin.LazyThreadSafetyMode
import javax.inject.Inject

class CoachClientBankForm(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), ClientBankInfoPresenter.View {
    @Inject
    lateinit var presenter: ClientBankInfoPresenter
    /**
     * Called whenever any of the four fields gains focus; when null, nobody is notified.
     */
    var bankDetailFocusListener: (() -> Unit)? = null

    // Inflates the form layout and attaches it to this view on first access.
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        WidgetCoachClientBankFormBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        Injector.viewComponent(this).inject(this)
        // Filters run in array order, so the BANK_ACCOUNT filter sees the input before the
        // 50-character cap is applied.
        binding.accountNumber.filters = arrayOf(
            CustomInputFilter(InputFilterType.BANK_ACCOUNT),
            InputFilter.LengthFilter(BANK_FIELD_MAX_LENGTH)
        )
        // Both holder fields share the 255-character cap, while the account number and BIC use 50.
        binding.accountHolder.filters = arrayOf(
            CustomInputFilter(InputFilterType.NO_EMOJI),
            InputFilter.LengthFilter(BANK_HOLDER_MAX_LENGTH)
        )
        binding.accountHolderPlace.filters = arrayOf(
            CustomInputFilter(InputFilterType.NO_EMOJI),
            InputFilter.LengthFilter(BANK_HOLDER_MAX_LENGTH)
        )
        binding.bicSwift.filters = arrayOf(
            CustomInputFilter(InputFilterType.NO_EMOJI),
            InputFilter.LengthFilter(BANK_FIELD_MAX_LENGTH)
        )
        // Reacts only to gaining focus, so leaving a field does not fire the callback.
        val focusListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) bankDetailFocusListener?.invoke()
        }
        binding.accountNumber.onFocusChangeListener = focusListener
        val otherFieldsFocusListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) bankDetailFocusListener?.invoke()
        }
        binding.accountHolder.onFocusChangeListener = otherFieldsFocusListener
        binding.accountHolderPlace.onFocusChangeListener = otherFieldsFocusListener
        binding.bicSwift.onFocusChangeListener = otherFieldsFocusListener
        // Registered last so the presenter only ever sees a fully configured form.
        presenter.view = this
    }

    override fun getAccountNumber(): String = binding.accountNumber.text.toString()
    override fun getAccountHolder(): String =  binding.accountHolder.text.toString()

    override fun getHolderPlace(): String = binding.accountHolderPlace.text.toString()

    override fun getBicCode(): String = binding.bicSwift.text.toString()

    fun setAccountNumber(accountNumber: String) {
        // Turning off hint animation makes the hint jump straight to its floating position for
        // programmatic text; it is turned back on for user typing.
        binding.accountNumberLayout.isHintAnimationEnabled = false
        binding.accountNumber.setText(accountNumber)
        binding.accountNumberLayout.isHintAnimationEnabled = true
    }

    fun setAccountHolder(accountHolder: String) {
        binding.accountHolderLayout.isHintAnimationEnabled = false
        binding.accountHolder.setText(accountHolder)
        binding.accountHolderLayout.isHintAnimationEnabled = true
    }

    fun setHolderPlace(holderPlace: String) {
        binding.accountHolderPlaceLayout.isHintAnimationEnabled = false
        binding.accountHolderPlace.setText(holderPlace)
        binding.accountHolderPlaceLayout.isHintAnimationEnabled = true
    }

    override fun setBicCode(bicCode: String) {
        // The write happens 100 ms later on the view's queue, so getBicCode still returns the old
        // text during that window.
        binding.bicSwift.postDelayed({
            binding.bicSwiftLayout.isHintAnimationEnabled = false
            binding.bicSwift.setText(bicCode)
            binding.bicSwiftLayout.isHintAnimationEnabled = true
        }, 100)
    }

    override fun clearAccountNumberError() {
        // Posted so the error change runs on the view's UI thread after any already queued work.
        binding.accountNumber.post {
            binding.accountNumber.error = null
        }
    }

    override fun showAccountNumberError() {
        binding.accountNumber.post {
            binding.accountNumber.error = context.getString(R.string.account_number_invalid)
        }
    }

    companion object {
        /**
         * Max length for the account number and BIC fields.
         */
        const val BANK_FIELD_MAX_LENGTH = 50
        const val BANK_HOLDER_MAX_LENGTH = 255
    }
}
