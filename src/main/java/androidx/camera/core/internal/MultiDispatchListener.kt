/*
 * Gathers many unrelated library callback interfaces into one class, with an integer variant fixed
 * at construction. Only the two rx call methods and the message callback branch on variant; every
 * other callback behaves the same for any variant. Extraction always uses one MP3 extractor, chart
 * fills use the data set's minimum, and the provider builds HTTP clients. Events, failures and
 * messages go to Logger, and map clicks go to GpsPathMapView.
 */
package androidx.camera.core.internal

import android.database.Cursor
import android.net.Uri
import android.os.Bundle


import coil.EventListener
import coil.request.ImageRequest

import com.amplitude.util.Provider
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.brightcove.player.event.Event
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnFailureListener
import com.qn.device.listener.QNResultCallback
import com.squareup.picasso.Picasso

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.domain.db.club.ClubTable
import velrato.android.common.domain.model.club.Club
import velrato.android.logging.Logger
import velrato.android.ui.activity.presentation.screen.training.gpsmap.view.GpsPathMapView

import okhttp3.OkHttpClient

import rx.functions.Action1
import rx.functions.Func1
import rx.functions.FuncN

// One shared callback object; variant selects which behaviour a callback performs.
class MultiDispatchListener(val variant: Int) :
    EventListener.Factory,
    Provider<Any>,
    ListenerSet.IterationFinishedEvent<Any>,
    Bundleable.Creator<Bundleable>,
    ExtractorsFactory,
    Picasso.Listener,
    OnFailureListener,
    PurchasesUpdatedListener,
    QNResultCallback,
    com.brightcove.player.event.EventListener,
    GoogleMap.OnMapClickListener,
    GoogleMap.OnCameraIdleListener,
    IFillFormatter,
    Func1<Any?, Any?>,
    FuncN<Any> {
    // rx Action1 form: Func1 and Action1 both declare call(Any?), so the class is the Func1 and this is its Action1
    val action1 = Action1<Any> { ignore(it) }

    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
    }

    /**
     * A new array and a new Mp3Extractor are built on each call, so no two extractions share an
     * extractor.
     */
    override fun createExtractors(): Array<Extractor> {
        return arrayOf(
            Mp3Extractor()
        )
    }

    /**
     * The URI and response headers are ignored, so every source gets the same MP3-only set.
     */
    override fun createExtractors(uri: Uri, map: Map<String, List<String>>): Array<Extractor> {
        return createExtractors()
    }

    /**
     * Variant 0 returns the integer 0 whatever the arguments are; any other variant returns the
     * arguments as a list, e.g. call("a", 1) gives ["a", 1].
     */
    override fun call(vararg args: Any?): Any {
        return when (variant) {
            0 -> 0
            else -> args.map { it }
        }
    }

    /**
     * The fill reaches down to the data set's lowest y value, e.g. values 3, 7 and 5 fill down to
     * 3.
     */
    override fun getFillLinePosition(set: ILineDataSet, provider: LineDataProvider): Float {
        return set.yMin
    }

    override fun processEvent(event: Event) {
        Logger.log("EVENT - ${event.type} - properties: ${event.properties}")
    }

    /**
     * Each get() returns a new OkHttpClient, so callers never share a client through this
     * provider.
     */
    override fun get(): Any {
        return OkHttpClient()
    }

    /**
     * Every image request gets the no-op listener.
     */
    override fun create(request: ImageRequest): EventListener {
        return EventListener.NONE
    }

    fun ignore(value: Any) {
    }

    override fun invoke(listener: Any, flags: FlagSet) {
    }

    /**
     * Every bundle is decoded as AudioAttributes, whatever it holds.
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        return AudioAttributes.CREATOR.fromBundle(bundle)
    }

    /**
     * Variants 4, 5 and 7 drop the message; every other variant, including 0 to 3 and 6, logs it.
     */
    override fun y(message: String?) {
        when (variant) {
            4 -> {}
            5 -> {}
            7 -> {}
            else -> Logger.log(message)
        }
    }

    /**
     * Variants 0 to 4 return the first element of the list, or null if it is empty. Only variant 0
     * also accepts a null item; the casts in 1 to 4 fail on null. Every other variant reads the
     * item as a Cursor.
     */
    override fun call(item: Any?): Any? {
        return when (variant) {
            0 -> {
                (item as MutableList<Activity>?)?.firstOrNull()
            }
            1 -> {
                (item as MutableList<ActivityDefinition>).firstOrNull()
            }
            2 -> {
                (item as MutableList<PlanDefinition>).firstOrNull()
            }
            3 -> {
                (item as MutableList<MedicalInfo>).firstOrNull()
            }
            4 -> {
                (item as MutableList<Club>).firstOrNull()
            }
            else -> {
                // The cursor is closed in finally even if reading fails, so the caller must not
                // use it afterwards.
                with(item as Cursor) {
                    // An empty cursor has no row to read, so it gives no name.
                    try {
                        if (moveToFirst()) CursorHelper.getString(this, ClubTable.NAME) else null
                    } finally {
                        close()
                    }
                }.let {
                    // A null or empty name becomes "-", so this branch never returns null or an
                    // empty string.
                    if (it.isNullOrEmpty()) "-" else it
                }
            }
        }
    }

    override fun onCameraIdle() {
    }

    override fun onFailure(e: Exception) {
        Logger.log(e.message)
    }

    override fun onMapClick(latLng: LatLng) {
        GpsPathMapView.handleMapClick(latLng)
    }

    override fun onImageLoadFailed(picasso: Picasso, uri: Uri, exception: Exception) {
        // Failed loads whose URL contains "static.test" are not reported.
        val skippedTestImages = uri.toString().contains("static.test")

        if (!skippedTestImages) {
            // Two entries are logged: one naming the failed URL, then the original exception.
            Logger.logException(Exception("FAILED: requesting image url: $uri"))
            Logger.logException(exception)
        }
    }
}
