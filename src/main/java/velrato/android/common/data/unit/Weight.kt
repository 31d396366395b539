/*
 * A weight value paired with its unit. Unit ids are matched exactly, so an unknown id falls back
 * to KG; for example, "LBS" in upper case gives KG.
 */
package velrato.android.common.data.unit

import velrato.android.virtuagym.pro.kaisacoaching.R
import java.io.Serializable

class Weight(val value: Double, val unit: Unit) : Serializable {

    enum class Unit(val id: String, val nameResId: Int) {
        KG("kg", R.string.unit_kg),
        LBS("lbs", R.string.unit_lbs);

        companion object {
            @JvmStatic
            fun fromId(id: String): Unit = values().firstOrNull { it.id == id } ?: KG
        }
    }
}
