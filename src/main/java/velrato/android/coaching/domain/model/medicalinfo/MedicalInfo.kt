/*
 * Pairs an id with free text; a plain value type without logic.
 */
package velrato.android.coaching.domain.model.medicalinfo

data class MedicalInfo(
    val id: Long,
    val text: String
)
