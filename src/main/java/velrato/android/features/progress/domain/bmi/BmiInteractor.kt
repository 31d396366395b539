package velrato.android.features.progress.domain.bmi

import velrato.android.virtuagym.pro.kaisacoaching.R
import javax.inject.Inject

/** The body mass index from weight (kg) and height (cm), and the zone it falls in. */
class BmiInteractor @Inject constructor() {

    fun getBmiInfo(weight: Double, height: Double): BmiInfo {
        // For example, 70 kg and 175 cm: 70 / (1.75 × 1.75) ≈ 22.9, NORMAL.
        val meters = height / 100.0
        // A height of zero or less gives 0, which fromValue puts in UNDERWEIGHT.
        val value = if (meters > 0.0) (weight / (meters * meters)).toFloat() else 0f
        return BmiInfo(value, BmiInfo.BmiZone.fromValue(value))
    }

    data class BmiInfo(val value: Float, val zone: BmiZone) {

        /** The zones of the bar, each from minInclusive up to maxExclusive; weight is its width share. */
        enum class BmiZone(val minInclusive: Float, val maxExclusive: Float, val colorResId: Int) {
            /**
             * Zones must stay ascending and gapless, since fromValue takes the first zone whose
             * end lies above the value.
             */
            UNDERWEIGHT(15f, 18.5f, R.color.bmi_underweight),
            NORMAL(18.5f, 25f, R.color.bmi_normal),
            OVERWEIGHT(25f, 30f, R.color.bmi_overweight),
            OBESE(30f, 35f, R.color.bmi_obese),
            EXTREMELY_OBESE(35f, 40f, R.color.bmi_extremely_obese);

            /**
             * For example, NORMAL is 25 − 18.5 = 6.5 wide.
             */
            val weight: Float
                get() = maxExclusive - minInclusive

            companion object {
                /** Values under the first zone count as its own, values past the last as the last. */
                @JvmStatic
                fun fromValue(value: Float): BmiZone =
                    values().firstOrNull { value < it.maxExclusive } ?: EXTREMELY_OBESE
            }
        }
    }
}
