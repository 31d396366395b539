package velrato.android.common.data.analytics

import android.content.Context
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import org.json.JSONObject
import velrato.android.logging.Logger
import velrato.android.virtuagym.pro.kaisacoaching.R

/** Reports screens and events: each one is logged, and sent to Amplitude when an API key is set (string resource amplitude_api_key; empty means no Amplitude client and nothing leaves the device). */
class AnalyticsInteractor(context: Context) {

    /**
     * A blank key counts as unset. getInstance returns Amplitude's shared default client, so every
     * interactor initializes the same one.
     */
    private val amplitude: AmplitudeClient? =
        context.getString(R.string.amplitude_api_key).takeIf { it.isNotBlank() }?.let { apiKey ->
            Amplitude.getInstance().initialize(context.applicationContext, apiKey)
        }

    fun trackScreen(screen: AnalyticsScreen) {
        Logger.log("ANALYTICS : screen ${screen.screenName}")
        // A screen is sent as a screen_view event with the name as its screen_name property, not
        // as an event named after the screen.
        amplitude?.logEvent(SCREEN_VIEW, JSONObject().put(SCREEN_NAME, screen.screenName))
    }

    fun track(event: AnalyticsEvent, parameters: AnalyticsParameterBuilder) {
        val properties = parameters.build()
        Logger.log("ANALYTICS : event ${event.eventName} $properties")
        // Parameters are sent as string properties in the builder's insertion order.
        amplitude?.logEvent(event.eventName, JSONObject(properties))
    }

    companion object {
        const val SCREEN_VIEW = "screen_view"
        const val SCREEN_NAME = "screen_name"
    }
}
