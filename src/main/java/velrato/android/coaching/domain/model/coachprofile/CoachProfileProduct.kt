package velrato.android.coaching.domain.model.coachprofile

/** A product a coach offers on their profile: its name and, when set, its price in the currency. */
data class CoachProfileProduct(
    val id: Long,
    val name: String,
    val price: Double?,
    val currency: String?
)
