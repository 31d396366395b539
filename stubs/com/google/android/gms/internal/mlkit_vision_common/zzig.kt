// Stand-in for ML Kit's internal event recorder (R8-named zzig; b() the shared recorder, a() logs
// one event), taken as the analyzer calls it. Events are only kept, never sent.
package com.google.android.gms.internal.mlkit_vision_common

class zzig private constructor() {

    val events = mutableListOf<Pair<zzih, zzfs>>()

    fun a(event: zzih, kind: zzfs) {
        synchronized(events) { events.add(event to kind) }
    }

    companion object {
        private val recorder = zzig()

        @JvmStatic
        fun b(): zzig = recorder
    }
}
