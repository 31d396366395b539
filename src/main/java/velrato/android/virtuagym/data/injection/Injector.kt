/*
 * Gives the application-wide AppComponent to an activity, a view or a fragment. All three lookups
 * resolve to the same component through the application context.
 */
package velrato.android.virtuagym.data.injection

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import velrato.android.common.VelratoAppBase
import velrato.android.common.injection.AppComponent

object Injector {

    @JvmStatic
    fun component(activity: Activity): AppComponent = of(activity)

    @JvmStatic
    fun viewComponent(view: View): AppComponent = of(view.context)

    /**
     * requireContext throws if the fragment is not attached.
     */
    @JvmStatic
    fun fragmentComponent(fragment: Fragment): AppComponent = of(fragment.requireContext())

    private fun of(context: Context): AppComponent {
        // This throws ClassCastException if the application is not a VelratoAppBase.
        return (context.applicationContext as VelratoAppBase).component
    }
}
