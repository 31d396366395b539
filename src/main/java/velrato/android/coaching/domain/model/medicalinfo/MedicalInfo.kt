package velrato.android.coaching.domain.model.medicalinfo

/** A client's medical information as recorded by the coach. */
data class MedicalInfo(
    val id: Long,
    val text: String
)
