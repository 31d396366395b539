/*
 * Reads and writes SupportAccessJsonModel as a JSON object with one required numeric key,
 * access_until. Reading fails fast: a JSON null and an absent key each throw, so the Long never
 * silently defaults to 0.
 */
package velrato.android.common.domain.api.supportaccess.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SupportAccessJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<SupportAccessJsonModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("access_until")

    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "access_until")

    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("SupportAccessJsonModel").append(')') }

    override fun fromJson(reader: JsonReader): SupportAccessJsonModel {
        // Kept as Long? so that an absent key stays null and can be told apart from a real 0.
        var access_until0: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For input {"access_until": null} the Long adapter yields null, and
                // unexpectedNull builds the exception thrown here, including the reader's path.
                0 -> access_until0 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("access_until", "access_until", reader,)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after endObject, so missingProperty reports a key that is absent from the
        // whole object.
        return SupportAccessJsonModel(
                access_until = access_until0 ?: throw Util.missingProperty("access_until", "access_until", reader,)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SupportAccessJsonModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("access_until")
        longAdapter.toJson(writer, value_.access_until)
        writer.endObject()
    }
}
