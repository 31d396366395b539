/*
 * Converts FlexibleScheduleEventActivityJsonModel to and from a JSON object of twelve keys,
 * including a nested category, settings, a nullable cost list and a nullable translation. fromJson
 * collects each key into a nullable local and throws for a required key that is null or absent. It
 * also tracks in a bit mask which defaulted parameters were present. When all of them appeared, it
 * calls the primary constructor directly; otherwise it calls, by reflection, a constructor that
 * also takes the mask, and caches that constructor in constructorRef. toJson writes all twelve
 * keys in declaration order.
 */
package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class FlexibleScheduleEventActivityJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<FlexibleScheduleEventActivityJsonModel>() {
    @Volatile
    private var constructorRef: Constructor<FlexibleScheduleEventActivityJsonModel>? = null

    /**
     * This order fixes the branch numbers in fromJson and matches the parameter positions that the
     * flag bits use: image is 4, description is 5 and costs is 9.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "color", "capacity", "image", "description", "category", "visibility", "settings", "costs", "trans", "activity_id")

    /**
     * This adapter serves both "id" and "activity_id"; likewise, intAdapter serves "capacity" and
     * "visibility", and stringAdapter serves "name" and "color".
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(java.lang.Long.TYPE, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "capacity")

    /**
     * This adapter is used for "image" and "description", whose values may be JSON null and are
     * passed on as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "image")

    private val flexibleScheduleEventCategoryJsonModelAdapter: JsonAdapter<FlexibleScheduleEventCategoryJsonModel> = moshi.adapter(FlexibleScheduleEventCategoryJsonModel::class.java, emptySet(), "category")

    private val flexibleScheduleEventSettingsJsonModelAdapter: JsonAdapter<FlexibleScheduleEventSettingsJsonModel> = moshi.adapter(FlexibleScheduleEventSettingsJsonModel::class.java, emptySet(), "settings")

    /**
     * It is built for the parameterized type List<FlexibleScheduleEventDetailCostJsonModel>, so
     * each element is decoded by that model's adapter.
     */
    private val nullableListOfFlexibleScheduleEventDetailCostJsonModelAdapter: JsonAdapter<List<FlexibleScheduleEventDetailCostJsonModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, FlexibleScheduleEventDetailCostJsonModel::class.java), emptySet(), "costs")

    private val nullableFlexibleScheduleEventDetailTranslationJsonModelAdapter: JsonAdapter<FlexibleScheduleEventDetailTranslationJsonModel?> = moshi.adapter(FlexibleScheduleEventDetailTranslationJsonModel::class.java, emptySet(), "trans")
    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("FlexibleScheduleEventActivityJsonModel").append(')')
    }

    override fun fromJson(reader: JsonReader): FlexibleScheduleEventActivityJsonModel {
        var id: Long? = null
        var name: String? = null
        var color: String? = null
        var capacity: Int? = null
        var image: String? = null
        var description: String? = null
        var category: FlexibleScheduleEventCategoryJsonModel? = null
        var visibility: Int? = null
        var settings: FlexibleScheduleEventSettingsJsonModel? = null
        var costs: List<FlexibleScheduleEventDetailCostJsonModel>? = null
        var trans: FlexibleScheduleEventDetailTranslationJsonModel? = null
        var activity_id: Long? = null
        // A cleared bit marks a defaulted constructor parameter that was present in the JSON
        var `constructor$flags`: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = (longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader))
                }
                1 -> {
                    name = (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader))
                }
                2 -> {
                    color = (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color", reader))
                }
                3 -> {
                    capacity = (intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("capacity", "capacity", reader))
                }
                4 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    // 0xffffffef clears bit 4 (value 16), the position of image; the bit is
                    // cleared even when the value read is null, because presence, not the value,
                    // is what the mask records.
                    `constructor$flags` = `constructor$flags` and 0xffffffef.toInt()
                }
                5 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    // This clears bit 5 (value 32) for description.
                    `constructor$flags` = `constructor$flags` and 0xffffffdf.toInt()
                }
                6 -> {
                    category = (flexibleScheduleEventCategoryJsonModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader))
                }
                7 -> {
                    visibility = (intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visibility", "visibility", reader))
                }
                8 -> {
                    settings = (flexibleScheduleEventSettingsJsonModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("settings", "settings", reader))
                }
                9 -> {
                    costs = nullableListOfFlexibleScheduleEventDetailCostJsonModelAdapter.fromJson(reader)
                    // This clears bit 9 (value 512) for costs.
                    `constructor$flags` = `constructor$flags` and 0xfffffdff.toInt()
                }
                10 -> {
                    // trans clears no flag bit and is passed on as read, which is null when its
                    // key is absent.
                    trans = nullableFlexibleScheduleEventDetailTranslationJsonModelAdapter.fromJson(reader)

                }
                11 -> {
                    activity_id = (longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activity_id", "activity_id", reader))
                }
            }
        }
        reader.endObject()
        // 0xfffffdcf is -1 with bits 4, 5 and 9 cleared, so this branch runs only when image,
        // description and costs all appeared. For example, JSON with image and description but no
        // costs leaves 0xffffffcf, with bit 9 still set, and so takes the reflective branch.
        return if (`constructor$flags` == 0xfffffdcf.toInt()) {
            // Required values are checked left to right, so the missing key that comes first in
            // parameter order is the one reported.
            FlexibleScheduleEventActivityJsonModel(id ?: throw Util.missingProperty("id", "id", reader), name
                    ?: throw Util.missingProperty("name", "name", reader), color
                    ?: throw Util.missingProperty("color", "color", reader), capacity
                    ?: throw Util.missingProperty("capacity", "capacity", reader), image, description, category
                    ?: throw Util.missingProperty("category", "category", reader), visibility
                    ?: throw Util.missingProperty("visibility", "visibility", reader), settings
                    ?: throw Util.missingProperty("settings", "settings", reader), costs, trans, activity_id
                    ?: throw Util.missingProperty("activity_id", "activity_id", reader))
        } else {
            // This looks up the constructor that takes the twelve property types, then an Int mask
            // and the type of Util.DEFAULT_CONSTRUCTOR_MARKER, and stores it so that later calls
            // skip the lookup.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<FlexibleScheduleEventActivityJsonModel> = this.constructorRef ?: FlexibleScheduleEventActivityJsonModel::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java, FlexibleScheduleEventCategoryJsonModel::class.java, Int::class.javaPrimitiveType, FlexibleScheduleEventSettingsJsonModel::class.java, List::class.java, FlexibleScheduleEventDetailTranslationJsonModel::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask follows activity_id and null fills the marker slot; missing required keys
            // still throw before the call is made.
            localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader), name
                    ?: throw Util.missingProperty("name", "name", reader), color
                    ?: throw Util.missingProperty("color", "color", reader), capacity
                    ?: throw Util.missingProperty("capacity", "capacity", reader), image, description, category
                    ?: throw Util.missingProperty("category", "category", reader), visibility
                    ?: throw Util.missingProperty("visibility", "visibility", reader), settings
                    ?: throw Util.missingProperty("settings", "settings", reader), costs, trans, activity_id
                    ?: throw Util.missingProperty("activity_id", "activity_id", reader), `constructor$flags`, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: FlexibleScheduleEventActivityJsonModel?) {
        // A null model is rejected rather than written as JSON null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // One key is written per property, in the same order as options, and the nullable
        // properties go through their nullable adapters.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("color")
        stringAdapter.toJson(writer, value_.color)
        writer.name("capacity")
        intAdapter.toJson(writer, value_.capacity)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("category")
        flexibleScheduleEventCategoryJsonModelAdapter.toJson(writer, value_.category)
        writer.name("visibility")
        intAdapter.toJson(writer, value_.visibility)
        writer.name("settings")
        flexibleScheduleEventSettingsJsonModelAdapter.toJson(writer, value_.settings)
        writer.name("costs")
        nullableListOfFlexibleScheduleEventDetailCostJsonModelAdapter.toJson(writer, value_.costs)
        writer.name("trans")
        nullableFlexibleScheduleEventDetailTranslationJsonModelAdapter.toJson(writer, value_.trans)
        writer.name("activity_id")
        longAdapter.toJson(writer, value_.activity_id)
        writer.endObject()
    }

}
