package velrato.android.virtuagym.presentation.screen.coach.client.credit.view

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import velrato.android.coaching.domain.model.credit.ClubMemberCredit
import velrato.android.virtuagym.pro.kaisacoaching.R

/** One credit of a club member (opened from the product card with the credit under "extra_credit"): its name and the credits left. */
class ClubMemberCreditDetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "extra_credit" extra is required; without it the cast throws and the screen fails to
        // open.
        val credit = intent.getSerializableExtra("extra_credit") as ClubMemberCredit
        title = credit.name
        setContentView(TextView(this).apply {
            // setPadding takes pixels, so this padding does not scale with screen density.
            setPadding(48, 48, 48, 48)
            text = getString(R.string.club_member_credits_left, credit.creditsLeft)
        })
    }
}
