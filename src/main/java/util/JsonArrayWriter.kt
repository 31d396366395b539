package util

import com.fasterxml.jackson.core.JsonGenerator

/** A JSON writing helper for the LoganSquare mappers. */
object JsonArrayWriter {

    /** Writes `"name": [` and returns the values to write into the array; the caller writes each item and closes the array. */
    @JvmStatic
    fun startArrayField(jgen: JsonGenerator?, name: String, values: Collection<*>): Iterator<Any?> {
        // A null generator is rejected before anything is written, so no field name is left
        // without its array.
        val generator = jgen ?: throw IllegalArgumentException("No JsonGenerator to write to")
        generator.writeFieldName(name)
        generator.writeStartArray()
        return values.iterator()
    }
}
