// Stand-in for the club API backend (the vendor's HTTP JSON API, which can't be had): starts the
// stand-in server on its own.
package velrato.stubs.backend

import java.io.File

/**
 * Usage: BackendMainKt <seed.json> [port]   (port 8080 by default, the app's default base URL).
 * Serves until the process is stopped.
 */
fun main(args: Array<String>) {
    if (args.isEmpty()) {
        System.err.println("usage: BackendMainKt <seed.json> [port]")
        return
    }
    val store = BackendStore()
    store.loadSeed(File(args[0]))
    val port = args.getOrNull(1)?.toIntOrNull() ?: 8080
    val server = BackendServer(store, port).start()
    println("Stand-in backend serving ${server.baseUrl}")
}
