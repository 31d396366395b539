package velrato.android.common.domain.conversion

/** A span of time in hours, minutes, seconds and hundredths of a second. */
class Duration(
    val hours: Int,
    val minutes: Int,
    val seconds: Int,
    val hundredthsOfSecond: Int
) {
    /** The whole seconds of the span, hundredths left out. */
    fun totalSeconds(): Int = hours * 3600 + minutes * 60 + seconds
}
