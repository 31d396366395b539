/*
 * Tests the bank form view on its own and then attached to an activity. The input filters drop
 * characters each field's type forbids and cap the BIC at 50 characters. setBicCode only takes
 * effect after the main looper has run, and presenter validation sets or clears the account-number
 * error once the looper is idled. The form is inflated with a MaterialComponents theme set on the
 * context first.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.bank

import androidx.test.core.app.ApplicationProvider
import android.widget.EditText
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import velrato.android.virtuagym.presentation.screen.progress.overview.view.ProgressOverviewActivity
import velrato.android.virtuagym.pro.kaisacoaching.R

@RunWith(RobolectricTestRunner::class)
class CoachClientBankFormTest {

    /**
     * The theme must be set before the form field below is built, since field initializers run in
     * order and the form inflates Material widgets.
     */
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>().also {
        it.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
    }
    private val form = CoachClientBankForm(context, Robolectric.buildAttributeSet().build())

    @Test
    fun filtersRefuseWhatTheirTypeForbids() {
        // Spaces, the hyphen and the escaped character pair are dropped from the account number,
        // leaving letters and digits. The holder keeps letters and spaces but loses the pair.
        form.findViewById<EditText>(R.id.account_number).setText("NL91 ABNA-0417\uD83D\uDE00164300")
        form.findViewById<EditText>(R.id.account_holder).setText("Ann \uD83D\uDE00Lee")
        assertEquals("NL91ABNA0417164300", form.getAccountNumber())
        assertEquals("Ann Lee", form.getAccountHolder())
        // 60 characters are typed, and the filter keeps only 50.
        form.findViewById<EditText>(R.id.bic_swift).setText("X".repeat(60))
        assertEquals(50, form.getBicCode().length)
    }

    @Test
    fun bicIsFilledLateAndAnInvalidAccountNumberShowsTheError() {
        // The form is added to an activity's content view so it is attached to a window, as in the
        // app.
        Robolectric.buildActivity(ProgressOverviewActivity::class.java).setup().get()
            .findViewById<FrameLayout>(android.R.id.content).addView(form)
        form.setBicCode("ABNANL2A")
        // Advances the main looper by 200 ms, since the BIC set above only appears after a delay.
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals("ABNANL2A", form.getBicCode())

        // This number differs from the valid one below only in its last digit (…301 vs …300), and
        // validation rejects it.
        form.setAccountNumber("NL91ABNA0417164301")
        assertFalse(form.presenter.validate())
        ShadowLooper.idleMainLooper()
        assertEquals("Invalid account number", form.findViewById<EditText>(R.id.account_number).error.toString())
        form.setAccountNumber("NL91ABNA0417164300")
        assertTrue(form.presenter.validate())
        ShadowLooper.idleMainLooper()
        assertNull(form.findViewById<EditText>(R.id.account_number).error)
    }
}
