/*
 * A vertical layout of three plain text fields that serves as the address form view. values reads
 * street, zip code and city in that order, and each setter fills one field.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo.ClientAddressPresenter

class ClientAddressForm(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), ClientAddressPresenter.View {

    /**
     * Built in code without attrs or hints, so the fields have no ids or labels of their own.
     */
    val streetName = EditText(context)
    val zipcode = EditText(context)
    val city = EditText(context)

    init {
        orientation = VERTICAL
        addView(streetName)
        addView(zipcode)
        addView(city)
    }

    /**
     * Read fresh on each call, so it returns whatever is typed at that moment.
     */
    override val values get() = listOf(streetName, zipcode, city).map { it.text.toString() }

    override fun setStreetName(streetName: String) {
        this.streetName.setText(streetName)
    }

    override fun setZipcode(zipcode: String) {
        this.zipcode.setText(zipcode)
    }

    override fun setCity(city: String) {
        this.city.setText(city)
    }
}
