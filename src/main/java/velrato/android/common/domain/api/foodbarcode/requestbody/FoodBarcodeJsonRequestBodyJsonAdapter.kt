/*
 * Converts FoodBarcodeJsonRequestBody to and from a JSON object whose only known field is the
 * string barcode. Reading matches names against a prebuilt option list, fills barcode and skips
 * any other name along with its value. Writing emits just that one field. The string itself is
 * handled both ways by an adapter taken from the supplied Moshi.
 */
package velrato.android.common.domain.api.foodbarcode.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FoodBarcodeJsonRequestBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FoodBarcodeJsonRequestBody>() {
  /**
   * selectName returns 0 for barcode and -1 for any name not in this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("barcode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "barcode")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("FoodBarcodeJsonRequestBody").append(')') }

  public override fun fromJson(reader: JsonReader): FoodBarcodeJsonRequestBody {
    var barcode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for barcode throws here rather than being treated as absent.
          barcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("barcode", "barcode",
              reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FoodBarcodeJsonRequestBody(
        barcode = barcode ?: throw Util.missingProperty("barcode", "barcode", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FoodBarcodeJsonRequestBody?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("barcode")
    stringAdapter.toJson(writer, value_.barcode)
    writer.endObject()
  }
}
