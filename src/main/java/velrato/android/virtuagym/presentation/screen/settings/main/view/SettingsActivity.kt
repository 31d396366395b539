/*
 * Shows the settings screen from view binding and wires two rows. The privacy row opens
 * UserPrivacySettingsActivity, and the devices and connections row opens a dialog with the Google
 * Fit row. A UiActionRunnable is posted to the root view in onCreate, so it runs after the content
 * view is set.
 */
package velrato.android.virtuagym.presentation.screen.settings.main.view

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.virtuagym.presentation.screen.club.finder.view.UiActionRunnable
import velrato.android.virtuagym.presentation.screen.settings.privacy.view.UserPrivacySettingsActivity
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.virtuagym.client.android.databinding.ActivitySettingsBinding
import velrato.virtuagym.client.android.databinding.ViewHolderConnectionsGoogleFitItemBinding
import kotlin.LazyThreadSafetyMode

class SettingsActivity : BaseActivity() {

    /**
     * Inflated on first access, which is setContentView in onCreate on the main thread, so no
     * locking is used.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivitySettingsBinding.inflate(layoutInflater) }

    /** The Google Fit connection row, shown by the devices and connections row. */
    var googleFitRow: ViewHolderConnectionsGoogleFitItemBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.post(UiActionRunnable(this, 7))
        binding.privacySettings.setOnClickListener { startActivity(Intent(this, UserPrivacySettingsActivity::class.java)) }
        // Each tap opens a new dialog and keeps only the newest row binding. googleFitRow stays
        // null until the first tap.
        binding.devicesConnectionsSettings.setOnClickListener { googleFitRow = showConnections(this) }
    }

    /**
     * showConnections inflates the row with a null parent, so layout attributes on the row's root
     * are ignored. The dialog is shown before the binding is returned.
     */
    companion object {
        /** Shows the devices and connections: the Google Fit connection row. */
        fun showConnections(context: Context) = ViewHolderConnectionsGoogleFitItemBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_holder_connections_google_fit_item, null))
            .also { AlertDialog.Builder(context).setView(it.root).show() }
    }
}
