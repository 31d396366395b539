package velrato.android.features.progress.injection

import android.app.Activity
import velrato.android.common.VelratoAppBase
import velrato.android.common.injection.AppComponent

object InjectorProgress {

    @JvmStatic
    fun component(activity: Activity): AppComponent = (activity.applicationContext as VelratoAppBase).component
}
