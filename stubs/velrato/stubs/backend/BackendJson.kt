// Stand-in for the club API backend (the vendor's HTTP JSON API, which can't be had): the JSON
// reading and writing of the in-memory stand-in server.
package velrato.stubs.backend

import com.squareup.moshi.Moshi

/**
 * JSON as plain values: objects are MutableMap<String, Any?>, arrays MutableList<Any?>, whole numbers
 * Long, other numbers Double.
 */
object BackendJson {

    private val adapter = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()

    fun parse(text: String): Any? {
        if (text.isBlank()) return null
        return normalize(adapter.fromJson(text))
    }

    fun write(value: Any?): String = adapter.toJson(value)

    /** Moshi reads every number as Double; whole ones become Long, and containers mutable. */
    fun normalize(value: Any?): Any? = when (value) {
        is Map<*, *> -> value.entries.associateTo(LinkedHashMap<String, Any?>()) { (k, v) -> k.toString() to normalize(v) }
        is List<*> -> value.mapTo(ArrayList<Any?>()) { normalize(it) }
        is Double -> if (value == Math.floor(value) && !value.isInfinite() && Math.abs(value) < 9.0E15) value.toLong() else value
        else -> value
    }

    fun long(value: Any?): Long? = when (value) {
        is Number -> value.toLong()
        is String -> value.toLongOrNull()
        else -> null
    }
}
