/*
 * Hosts one schedule fragment chosen by the intent: ClubFlexibleSchedule when EXTRA_FLEXIBLE is
 * true, otherwise ClubWebSchedule. The URL comes from EXTRA_URL. When that is absent, it is built
 * from the API base URL and the primary club id. constructIntent builds the intent that starts
 * this activity, and clubScheduleUrl builds the fallback URL.
 */
package velrato.android.virtuagym.presentation.screen.schedule.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import velrato.android.common.domain.db.club.PrimaryClubStore
import velrato.android.common.data.api.ApiSettings
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.virtuagym.client.android.databinding.ActivityWebScheduleBinding

/** Shows the club's schedule page: the web schedule, or the flexible schedule when EXTRA_FLEXIBLE is set. */
class WebScheduleActivity : FitnessBaseActivity() {

    lateinit var binding: ActivityWebScheduleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebScheduleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(R.string.web_schedule_title)
        // Only on a fresh start. After recreation, the fragment manager restores the fragment, and
        // replacing it would create a new one and reload the page.
        if (savedInstanceState == null) {
            val flexible = intent.getBooleanExtra(EXTRA_FLEXIBLE, false)
            // A null url passed to constructIntent leaves the extra null, so the fallback is used.
            // For example, club 42 with flexible true gives the base URL followed by
            // "v1/club/42/schedule/flexible".
            val url = intent.getStringExtra(EXTRA_URL) ?: clubScheduleUrl(PrimaryClubStore.primaryClubId(this), flexible)
            val fragment = if (flexible) ClubFlexibleSchedule.newInstance(url) else ClubWebSchedule.newInstance(url)
            supportFragmentManager.beginTransaction().replace(R.id.content, fragment).commit()
        }
    }

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_FLEXIBLE = "flexible"

        /**
         * No slash is inserted, so the path is appended to getBaseUrl() as it stands.
         */
        fun clubScheduleUrl(clubId: Long, flexible: Boolean): String =
            ApiSettings.getBaseUrl() + "v1/club/$clubId/schedule/" + if (flexible) "flexible" else "web"

        fun constructIntent(context: Context, url: String?, flexible: Boolean): Intent =
            Intent(context, WebScheduleActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_FLEXIBLE, flexible)
    }
}
