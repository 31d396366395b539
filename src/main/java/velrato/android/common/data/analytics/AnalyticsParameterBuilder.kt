package velrato.android.common.data.analytics

import java.io.Serializable

/** Collects the parameters of one event, starting from a copy of base's parameters when given. */
class AnalyticsParameterBuilder(base: AnalyticsParameterBuilder?) : Serializable {

    private val parameters = LinkedHashMap<String, String>()

    /**
     * The base's entries are copied, so adding here never changes the base.
     */
    init {
        if (base != null) {
            parameters.putAll(base.parameters)
        }
    }

    fun add(parameter: AnalyticsParameterEvent, value: String): AnalyticsParameterBuilder {
        // Adding a key again replaces its value but keeps its first position.
        parameters[parameter.key] = value
        return this
    }

    fun build(): Map<String, String> = LinkedHashMap(parameters)
}
