/*
 * Builds the graphs page: a BMI widget at the top, one ProgressCard per selected metric below it,
 * and a button that opens ProgressMetricsSelectorActivity. onCreateView draws the BMI before any
 * data arrives. Each onResume reloads the body metrics on the io scheduler. On the main thread it
 * then copies the newest weight and height into prefs, redraws the BMI and rebuilds all cards.
 * onPause unsubscribes, so a result that arrives while paused is dropped. Coming back from the
 * selector resumes the page, which reloads with the new selection.
 */
package velrato.android.virtuagym.presentation.screen.progress.overview.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import velrato.android.common.domain.UserDetails
import velrato.android.features.progress.domain.bmi.BmiInteractor
import velrato.android.features.progress.domain.bodymetric.BodyMetricType
import velrato.android.features.progress.domain.bodymetric.BodyMetricValue
import velrato.android.features.progress.domain.bodymetric.BodyMetricsRequester
import velrato.android.features.progress.domain.bodymetric.SelectedMetricsStore
import velrato.android.features.progress.presentation.screen.selector.view.ProgressMetricsSelectorActivity
import velrato.android.features.progress.presentation.widget.bmi.BmiWidget
import velrato.android.features.progress.presentation.widget.progresscard.ProgressCard
import velrato.android.logging.Logger
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.kaisacoaching.R

/** The graphs page of the progress overview: the BMI, then a progress card for each metric the user picked, in the user's order, and the button that opens the metrics selector. */
class ProgressMetricsFragment : Fragment() {

    private lateinit var cards: LinearLayout
    private var subscription: Subscription? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_progress_metrics, container, false)
        // With an empty list no pref is written, so this first draw starts from whatever is
        // already stored.
        showBmi(root, emptyList())
        cards = root.findViewById(R.id.progress_cards)
        root.findViewById<View>(R.id.add_graphs).setOnClickListener {
            startActivity(Intent(requireContext(), ProgressMetricsSelectorActivity::class.java))
        }
        return root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the selector. The subscription is kept
        // only so onPause can cancel it.
        subscription = Injector.fragmentComponent(this).bodyMetricsRequester().getBodyMetrics()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showBmi(requireView(), it); showCards(it) }, { Logger.logException(it) })
    }

    private fun showBmi(root: View, values: List<BodyMetricValue>) {
        val component = Injector.fragmentComponent(this)
        // Weight uses its BodyMetricType key and height the plain key "height". Each newest value
        // is written to the matching UserDetails pref as a Float. A type with no value leaves its
        // pref as it was.
        mapOf(UserDetails.WEIGHT to BodyMetricType.WEIGHT.key, UserDetails.HEIGHT to "height").forEach { (pref, type) ->
            BodyMetricsRequester.latest(values, type)?.let { component.prefs.putFloat(pref, it.value.toFloat()) }
        }
        // The content is set again on each call, after the pref writes above.
        root.findViewById<ComposeView>(R.id.bmi_widget).setContent {
            BmiWidget(Modifier.fillMaxWidth().padding(16.dp), component.userDetails, BmiInteractor())
        }
    }

    override fun onPause() {
        subscription?.unsubscribe()
        super.onPause()
    }

    private fun showCards(values: List<BodyMetricValue>) {
        // All cards are built from scratch, so removing the old ones first stops a reload from
        // stacking duplicates.
        cards.removeAllViews()
        // Cards follow the order getSelected returns. Each card gets only the values of its own
        // type, which is an empty list when none were loaded, along with the current pro flag.
        for (type in SelectedMetricsStore(Injector.fragmentComponent(this).prefs).getSelected()) {
            val card = ProgressCard(requireContext())
            card.setMetric(type, values.filter { it.type == type.key }, UserDetails.isPro())
            cards.addView(card)
        }
    }
}
