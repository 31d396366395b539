// Stand-in for the Brightcove player SDK's event (com.brightcove.player:android-sdk), which no
// registry serves: only the members that the app's files call.
package com.brightcove.player.event

/** One player event: its type and the properties it carries. */
open class Event(val type: String) {

    val properties: MutableMap<String, Any?> = HashMap()
}
