package velrato.android.features.progress.domain.bodymetric

import velrato.android.common.domain.prefs.VelratoPrefs

/** The metrics the user picked for the progress overview, in the user's order, kept in the preferences. */
class SelectedMetricsStore(private val prefs: VelratoPrefs) {

    fun getSelected(): List<BodyMetricType> =
        prefs.getString(KEY, BodyMetricType.WEIGHT.key).split(",").mapNotNull { BodyMetricType.fromKey(it) }

    fun setSelected(types: List<BodyMetricType>) {
        // Comma-joined, which holds because no key contains a comma.
        prefs.put(KEY, types.joinToString(",") { it.key })
    }

    companion object {
        const val KEY = "progress.selected_metrics"
    }
}
