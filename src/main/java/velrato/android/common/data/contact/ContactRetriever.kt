package velrato.android.common.data.contact

import java.io.Serializable

/** Reads a device contact for prefilling the add-client form; [ContactDetails] travels in the add-client intent (UiActionRunnable case 1). */
class ContactRetriever {

    /**
     * Serializable so it can travel in an intent; both names are required, the rest may be null.
     */
    class ContactDetails(
        val firstName: String,
        val lastName: String,
        val birthday: String?,
        val email: String?,
        val phoneNumber: String?,
        val street: String?,
        val zipcode: String?,
        val city: String?
    ) : Serializable
}
