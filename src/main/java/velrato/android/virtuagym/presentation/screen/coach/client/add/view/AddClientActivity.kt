/*
 * Hosts a multi-step client-creation screen built on a StepperLayout and acts as the view for
 * AddClientPresenter. onCreate injects dependencies, sets up the toolbar, installs the stepper
 * adapter and listener, then assigns itself to presenter.view, after which the presenter reaches
 * the basic info, address and bank forms through the getters here. presenter.load() runs on every
 * resume and from one stepper callback, while onPause clears the presenter's subscriptions. Back
 * presses move the stepper back one step and finish the screen only from the first step.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.stepstone.stepper.StepperLayout
import velrato.android.common.data.contact.ContactRetriever
import velrato.android.common.extensions.disableElevation
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.keyboard.AdjustResizeKeyboardHelper
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.club.finder.view.UiActionRunnable
import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.AddClientPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo.ClientAddressPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo.ClientBankInfoPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.AddClientAdvancedInfoFragment
import velrato.android.virtuagym.presentation.screen.coach.client.edit.view.ClientBasicInfoView
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.virtuagym.client.android.databinding.ActivityAddClientBinding
import javax.inject.Inject

class AddClientActivity : BaseActivity(), AddClientPresenter.View {
    @Inject
    lateinit var presenter: AddClientPresenter
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var dialogFactory: DialogFactory
    @Inject
    lateinit var keyboardHelper: AdjustResizeKeyboardHelper

    /**
     * Inflated on first access, which happens in setContentView inside onCreate; unsynchronized
     * lazy relies on all access staying on the main thread.
     */
    val binding: ActivityAddClientBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAddClientBinding.inflate(layoutInflater)
    }

    override fun getContactDetails(): ContactRetriever.ContactDetails? {
        // Returns null when the screen was opened without the contact details extra.
        return intent.getSerializableExtra("extra_contact_details") as ContactRetriever.ContactDetails?
    }

    override fun disableCompleteButton() {
        binding.stepperLayout.setCompleteButtonEnabled(false)
        binding.stepperLayout.setCompleteButtonColor(
            ContextCompat.getColor(
                this,
                R.color.button_background_disabled
            )
        )
    }

    override fun hideKeyboard() {
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (currentFocus != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    override fun getBankForm(): ClientBankInfoPresenter.View {
        // The bank form and the address form both come from the same
        // AddClientAdvancedInfoFragment, so this cast fails if the adapter's entry at 1 is a
        // different type.
        val bankInfoFragment = binding.stepperLayout.adapter.c(1) as AddClientAdvancedInfoFragment
        return bankInfoFragment.binding.bankForm
    }

    fun enableCompleteButton() {
        binding.stepperLayout.setCompleteButtonEnabled(true)
        binding.stepperLayout.setCompleteButtonColor(
            ContextCompat.getColor(
                this,
                R.color.accent
            )
        )
    }

    // The loading dialog on screen, closed when another replaces it or the screen closes.
    private var loadingDialog: Dialog? = null

    override fun showLoading() {
        val message = resources.getString(R.string.loading)
        // Dismissing any previous dialog first keeps repeated calls from stacking loading dialogs
        // that could never be closed.
        loadingDialog?.dismiss()
        loadingDialog = dialogFactory.createLoadingDialog(message).apply { show() }
    }

    override fun getAddressForm(): ClientAddressPresenter.View {
        val addressFormFragment = binding.stepperLayout.adapter.c(1) as AddClientAdvancedInfoFragment
        return addressFormFragment.binding.addressForm
    }

    override fun closeScreen() {
        // The loading dialog is dismissed before finishing so it does not outlive the activity
        // window.
        loadingDialog?.dismiss()
        navigator.finishActivity()
        // Zero animations make the finish and the following home navigation look like one
        // transition.
        navigator.activity.overridePendingTransition(0, 0)
        navigator.navigateCoachHome(false, true)
    }

    override fun onBackPressed() {
        // Goes through presenter.view, which is this activity once onCreate has run; for example,
        // at step 2 a back press moves to step 1, and at step 0 it finishes.
        val step: Int = presenter.view.getCurrentStepPosition()
        if (step > 0) {
            presenter.view.setCurrentStep(step - 1)
        } else {
            presenter.view.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Injection must come before keyboardHelper and the other injected fields are used below.
        Injector.component(this).inject(this)

        keyboardHelper.attach(this)

        setSupportActionBar(binding.toolbar)
        displayCancel(binding.toolbar)
        binding.toolbar.setTitle(getString(R.string.coach_create_client))
        binding.toolbar.disableElevation()
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        val stepperLayout = binding.stepperLayout
        stepperLayout.setAdapter(AddClientStepperAdapter(this, supportFragmentManager))
        stepperLayout.setListener(object : StepperLayout.StepperListener {
            // Reloads through the presenter from this stepper callback, the same call onResume
            // makes.
            override fun c() {
                presenter.load()
            }
            override fun a() {}
            override fun b() {
                presenter.goBack()
            }
            override fun d() {}
        })

        // Assigned only after the adapter exists, so the presenter's calls to the form getters
        // find the stepper pages set up.
        presenter.view = this

        // Starts enabled with the accent color; the presenter can later switch it off through
        // disableCompleteButton.
        enableCompleteButton()

        binding.stepperLayout.post(UiActionRunnable(this, 1))
    }

    override fun onPause() {
        super.onPause()
        // Clearing here drops work started by load(), and onResume calls load() again to restart
        // it.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        presenter.load()
    }

    override fun showNetworkError() {
        val message = resources.getString(R.string.error_action_requires_network)
        dialogFactory.createErrorDialog(message).show()
    }

    override fun getBasicInfoView(): ClientBasicInfoView {
        // Cast fails if the adapter's entry at 0 does not implement ClientBasicInfoView.
        return binding.stepperLayout.adapter.c(0) as ClientBasicInfoView
    }

    override fun getCurrentStepPosition(): Int {
        return binding.stepperLayout.currentStepPosition
    }

    override fun setCurrentStep(position: Int) {
        // Setting the stepper position directly is what onBackPressed relies on to step back.
        binding.stepperLayout.currentStepPosition = position
    }
}
