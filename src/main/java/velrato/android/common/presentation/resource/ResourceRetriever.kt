package velrato.android.common.presentation.resource

import android.content.Context

/** Reads strings from the app's resources, for classes that hold no Context of their own. */
class ResourceRetriever(private val context: Context) {

    fun getString(resId: Int): String = context.getString(resId)

    fun getFormattedString(resId: Int, vararg formatArgs: Any?): String = context.getString(resId, *formatArgs)

    fun getQuantityString(resId: Int, quantity: Int, vararg formatArgs: Any?): String {
        return context.resources.getQuantityString(resId, quantity, *formatArgs)
    }
}
