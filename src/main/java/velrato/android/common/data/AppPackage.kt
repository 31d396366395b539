package velrato.android.common.data

import velrato.android.common.VelratoAppBase
import javax.inject.Inject

/** Which app build is talking to the API: its package name (sent by the requesters that identify the app to the server). */
class AppPackage @Inject constructor() {

    /**
     * Reads the static context, so it throws until the application's onCreate has run.
     */
    fun getPackageName(): String = VelratoAppBase.context.packageName
}
