// Stand-in for com.google.firebase:firebase-config, which no registry serves: only the members the
// app calls. There is no config server here, so a fetch brings nothing new: the task completes at
// once with false ("no new values activated") and never touches the network.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {

    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
