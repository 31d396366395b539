package velrato.android.common.presentation.widget.picker

/** The distance between two values a picker offers. */
class Increment private constructor(val value: Float) {

    companion object {
        @JvmStatic
        fun of(value: Float): Increment = Increment(value)

        /** Whole numbers: 1. */
        @JvmStatic
        fun defaultIncrement(): Increment = Increment(1f)
    }
}
