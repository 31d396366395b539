/*
 * Declares only the address form's contract: its three typed values for the add-client request,
 * and setters that prefill each one.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo

class ClientAddressPresenter {

    interface View {
        /** Street, zip code, city, as typed. */
        val values: List<String>
        fun setStreetName(streetName: String)
        fun setZipcode(zipcode: String)
        fun setCity(city: String)
    }
}
