package velrato.android.common.data.image

import velrato.android.virtuagym.pro.kaisacoaching.R

/** The ways to choose an image for a post, with the text of each option. */
enum class SelectImageOptions(val titleRes: Int) {
    /**
     * titleRes holds a string resource id, resolved where the option is shown.
     */
    PICK_FROM_GALLERY(R.string.select_image_pick_from_gallery),
    TAKE_PICTURE(R.string.select_image_take_picture)
}
