/*
 * Shows one coach product row with its name and a formatted price, optionally with edit and remove
 * actions. Whether a Listener is passed decides the mode: with one, tapping the row calls
 * onEditClicked and the close icon calls onRemoveClicked; without one, the edit spacing and close
 * icon are gone and the price is shown at 14sp.
 */
package velrato.android.virtuagym.presentation.widget.coachproduct

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import velrato.android.coaching.domain.model.coachprofile.CoachProfileProduct
import velrato.android.common.extensions.gone
import velrato.android.virtuagym.data.injection.Injector
import velrato.virtuagym.client.android.databinding.WidgetCoachProductBinding
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class CoachProductItemView : RelativeLayout {

    /**
     * Inflated into this layout on first access, which happens in the constructor;
     * LazyThreadSafetyMode.NONE does no synchronization.
     */
    private val binding: WidgetCoachProductBinding by lazy(LazyThreadSafetyMode.NONE) {
        WidgetCoachProductBinding.inflate(LayoutInflater.from(context), this, true)
    }

    val product: CoachProfileProduct
    val listener: Listener?

    constructor(context: Context, product: CoachProfileProduct, listener: Listener?) : super(context) {
        this.product = product
        this.listener = listener

        Injector.viewComponent(this).injectCoachProductItemView()

        if (listener == null) {
            binding.editSpacing.gone()
        }
        if (listener != null) {
            binding.productContainer.setOnClickListener {
                listener.onEditClicked(product)
            }
        }

        // Runs after listener is assigned because setTextSize reads it to pick the price text
        // size.
        updateProductInfo()

        if (listener != null) {
            binding.closeIcon.setOnClickListener {
                listener.onRemoveClicked(product)
            }
        }
        else {
            binding.closeIcon.gone()
        }
    }

    private fun setTextSize(textView: TextView) {
        when (listener) {
            null -> textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            // Else: keep using the default text size
        }
    }

    fun updateProductInfo() {
        binding.productName.text = product.name
        // A null price leaves the price text empty and skips the text-size change.
        product.price?.let { price ->
            val formatter = DecimalFormat("0.00")

            val otherSymbols = DecimalFormatSymbols()
            otherSymbols.setGroupingSeparator('.')
            otherSymbols.setDecimalSeparator(',')
            formatter.setGroupingSize(3)
            formatter.setGroupingUsed(true)
            formatter.decimalFormatSymbols = otherSymbols

            // Pattern 0.00 with '.' grouping every 3 digits and ',' decimals: price 1234.5 with
            // currency EUR shows "EUR 1.234,50".
            binding.productPrice.text = product.currency + " " + formatter.format(price)
            setTextSize(binding.productPrice)
        } ?:run {
            binding.productPrice.text = ""
        }
    }

    interface Listener {
        fun onEditClicked(product: CoachProfileProduct)
        fun onRemoveClicked(product: CoachProfileProduct)
    }
}
