package velrato.android.common.injection

import android.app.Activity
import android.view.View
import velrato.android.common.VelratoAppBase
import kotlin.reflect.KClass

object CommonInjector {

    private val componentProvider = ComponentProvider()
    private val activityComponentFactory = ActivityComponentFactory()

    @JvmStatic
    fun getComponentProvider(): ComponentProvider = componentProvider

    @JvmStatic
    fun getActivityComponentFactory(): ActivityComponentFactory = activityComponentFactory

    @JvmStatic
    fun viewComponent(view: View): AppComponent {
        return (view.context.applicationContext as VelratoAppBase).component
    }

    class ComponentProvider {
        fun getComponent(type: KClass<*>, activity: Activity): Any {
            return componentOf(type, activity)
        }
    }

    class ActivityComponentFactory {
        fun create(type: KClass<*>, activity: Activity): Any {
            return componentOf(type, activity)
        }
    }

    private fun componentOf(type: KClass<*>, activity: Activity): Any {
        val component = (activity.application as VelratoAppBase).component
        // A cast to a component type that AppComponent does not implement fails here, naming it.
        return type.java.cast(component)!!
    }
}
