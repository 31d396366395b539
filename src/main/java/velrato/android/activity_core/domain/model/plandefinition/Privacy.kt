package velrato.android.activity_core.domain.model.plandefinition

import velrato.android.virtuagym.pro.kaisacoaching.R

/** Who may see a workout plan; id is the value the API and the local tables store. */
enum class Privacy(val id: Int, val nameId: Int) {
    PRIVATE(0, R.string.privacy_private),
    PUBLIC(1, R.string.privacy_public);

    companion object {
        /**
         * An id the enum doesn't know, such as 5, reads as PRIVATE.
         */
        fun fromId(id: Int): Privacy = values().firstOrNull { it.id == id } ?: PRIVATE
    }
}
