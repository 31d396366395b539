/*
 * Checks the BMI that BmiInteractor computes from weight in kilograms and height in centimeters,
 * and the zone boundaries of BmiZone.fromValue.
 */
package velrato.android.features.progress.domain.bmi

import org.junit.Assert.assertEquals
import org.junit.Test
import velrato.android.features.progress.domain.bmi.BmiInteractor.BmiInfo.BmiZone

class BmiInteractorTest {

    private val interactor = BmiInteractor()

    @Test
    fun valueFromWeightAndHeight() {
        // 80 kg at 200 cm gives 80 / (2.0 × 2.0) = 20, which falls in NORMAL.
        val info = interactor.getBmiInfo(80.0, 200.0)
        assertEquals(20f, info.value, 0.001f)
        assertEquals(BmiZone.NORMAL, info.zone)
        // A height of zero yields 0 rather than an infinite or NaN value.
        assertEquals(0f, interactor.getBmiInfo(80.0, 0.0).value, 0f)
    }

    @Test
    fun zonesAtTheirBoundaries() {
        // Each zone's lower bound is inclusive: 18.5, 25, 30 and 35 start new zones, and values
        // past 35 stay EXTREMELY_OBESE.
        assertEquals(BmiZone.UNDERWEIGHT, BmiZone.fromValue(0f))
        assertEquals(BmiZone.UNDERWEIGHT, BmiZone.fromValue(18.49f))
        assertEquals(BmiZone.NORMAL, BmiZone.fromValue(18.5f))
        assertEquals(BmiZone.NORMAL, BmiZone.fromValue(24.99f))
        assertEquals(BmiZone.OVERWEIGHT, BmiZone.fromValue(25f))
        assertEquals(BmiZone.OBESE, BmiZone.fromValue(30f))
        assertEquals(BmiZone.EXTREMELY_OBESE, BmiZone.fromValue(35f))
        assertEquals(BmiZone.EXTREMELY_OBESE, BmiZone.fromValue(55f))
    }
}
