package velrato.android.features.progress.domain.bodymetric

/** One measured value of a body metric; timestamp in seconds. */
data class BodyMetricValue(val type: String, val value: Double, val timestamp: Long)
