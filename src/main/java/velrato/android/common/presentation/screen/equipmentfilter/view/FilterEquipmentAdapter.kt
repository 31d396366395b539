/*
 * Renders equipment filter options as cards in a RecyclerView and reports taps through a Listener.
 * Each bind stores the item on its ViewHolder, then picks an image: the no-content placeholder,
 * the kettlebell fallback or a loaded image. It then styles the card border, the text colour and
 * the font by selection state. Each ViewHolder gets its colour source, image loader and dp
 * converter injected at creation. applyCardStyle reads the holder's item, so the item must be set
 * before styling.
 */
package velrato.android.common.presentation.screen.equipmentfilter.view

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.conversion.DimensionConverter
import velrato.android.common.domain.model.equipment.FilterEquipmentItem
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.visible
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.features.common.databinding.ViewHolderEquipmentListItemBinding
import velrato.android.virtuagym.pro.kaisacoaching.R
import javax.inject.Inject

class FilterEquipmentAdapter(
    private val listener: Listener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Listener {
        fun onItemClicked(item: FilterEquipmentItem)
    }

    /**
     * Callers set or change this list themselves, and any notify call is theirs to make, because
     * the adapter never issues one.
     */
    var items = ArrayList<FilterEquipmentItem>()

    init {
        setHasStableIds(true)
    }

    /**
     * The stable id is the key's hash code widened to Long, so items with the same key share an
     * id.
     */
    override fun getItemId(position: Int): Long = items[position].key.hashCode().toLong()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).apply {
            // This is set first because applyCardStyle below reads item.key to decide whether the
            // card gets a white fill.
            item = items[position]

            binding.apply {
                equipmentName.text = item.name

                // Providing a no-content image instead.
                if (item.key == "without_equipment") {
                    noContentImage.visible()
                    equipmentThumbnail.gone()
                } else {
                    noContentImage.gone()
                    equipmentThumbnail.visible()
                    // Keys with this prefix skip loading and show the bundled kettlebell icon
                    // directly.
                    if (item.key.startsWith("unknown_key_")) {
                        // If an unknown key comes here, use the kettlebell icon as fallback
                        equipmentThumbnail.setImageResource(R.drawable.ic_kettlebell)
                    } else {
                        // Loads the image from a path built from the key at
                        // ACTIVITY_EQUIPMENT_600_600 quality; the kettlebell icon is shown on
                        // error, and the result is center-cropped into the thumbnail.
                        val builder = imageLoader.load(
                            "images/equipment/${item.key}.png",
                            ImageQualityPath.ACTIVITY_EQUIPMENT_600_600
                        )
                        builder.errorImage(R.drawable.ic_kettlebell)
                        builder.centerCrop()
                        builder.into(equipmentThumbnail)
                    }
                }

                // Both branches set the stroke, the text colour and the font, so a recycled holder
                // never keeps the previous item's styling.
                if (item.isSelected) {
                    val color = primaryColor.getColor()
                    applyCardStyle(STROKE_WIDTH_HIGHLIGHTED, color)
                    equipmentName.setTextColor(color)
                    equipmentName.typeface = ResourcesCompat.getFont(
                        itemView.context,
                        R.font.sofia_pro_black
                    )
                } else {
                    applyCardStyle(STROKE_WIDTH_UN_HIGHLIGHTED, ContextCompat.getColor(itemView.context, R.color.secondary_grey))
                    equipmentName.setTextColor(ContextCompat.getColor(itemView.context, R.color.fg_text_primary))
                    equipmentName.typeface = ResourcesCompat.getFont(
                        itemView.context,
                        R.font.sofia_pro_regular
                    )
                }

                // The handler is replaced on each bind and reads the holder's current item when
                // clicked.
                itemView.setOnClickListener {
                    listener.onItemClicked(item)
                }
            }
        }
    }

    /**
     * Inflates without attaching to the parent, since RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ViewHolderEquipmentListItemBinding.bind(
            LayoutInflater.from(parent.context).inflate(
                R.layout.view_holder_equipment_list_item,
                parent,
                false
            )
        )

        return ViewHolder(binding, listener)
    }

    class ViewHolder(
        val binding: ViewHolderEquipmentListItemBinding,
        private val listener: Listener
    ) : RecyclerView.ViewHolder(binding.root) {

        @Inject lateinit var primaryColor: PrimaryColor
        @Inject lateinit var imageLoader: ImageLoader
        @Inject lateinit var dimensionConverter: DimensionConverter

        init {
            // Injection runs in the constructor, so the three lateinit dependencies are ready
            // before the first bind.
            Injector.viewComponent(itemView).inject(this)
        }

        lateinit var item: FilterEquipmentItem

        /**
         * Builds a new rounded drawable on each call. The stroke width goes from dp to px and is
         * truncated, so 2f on a density of 2.5 gives 5 px. The without_equipment card is left
         * without a fill colour.
         */
        fun applyCardStyle(strokeWidth: Float, color: Int) {
            val drawable = GradientDrawable().apply {
                val drawableStrokeWidth = dimensionConverter.dpToPx(strokeWidth).toInt()
                if (item.key != "without_equipment") {
                    setColor(Color.White.toArgb())
                }
                // A dash width and gap of 0 draw a solid border.
                setStroke(drawableStrokeWidth, color, 0F, 0F)
                cornerRadius = itemView.resources.getDimension(R.dimen.items_corner_radius)
            }
            binding.strokeView.background = drawable
        }
    }

    companion object {
        /**
         * Card border widths in dp, which applyCardStyle converts to px.
         */
        const val STROKE_WIDTH_UN_HIGHLIGHTED = 1f
        const val STROKE_WIDTH_HIGHLIGHTED = 2f
    }

}
