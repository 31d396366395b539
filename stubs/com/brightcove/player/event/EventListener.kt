// Stand-in for the Brightcove player SDK's event listener (com.brightcove.player:android-sdk), which
// no registry serves: only the members that the app's files call.
package com.brightcove.player.event

/** Told of each player event it is registered for. */
interface EventListener {
    fun processEvent(event: Event)
}
