package androidx.camera.core.internal

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle

import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition

import coil.EventListener

import com.amplitude.util.Provider
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.brightcove.player.ads.ExoAdPlayer
import com.brightcove.player.data.Optional
import com.brightcove.player.edge.AbstractOfflineCatalog
import com.brightcove.player.event.Event
import com.brightcove.player.mediacontroller.TimedThumbnailFilter
import com.brightcove.player.mediacontroller.j
import com.brightcove.player.render.TrackSelectionOverrideCreator
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionOverrides
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.util.Consumer
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.internal.mlkit_vision_barcode.a_2
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController
import com.google.firebase.heartbeatinfo.HeartBeatConsumer
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import com.google.firebase.perf.FirebasePerfRegistrar
import com.google.firebase.platforminfo.DefaultUserAgentPublisher
import com.google.firebase.platforminfo.UserAgentPublisher
import com.google.firebase.remoteconfig.RemoteConfigRegistrar
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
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

import io.reactivex.functions.Function

import okhttp3.OkHttpClient

import rx.functions.Action1
import rx.functions.Func1
import rx.functions.FuncN

// One shared callback object; variant selects which behaviour a callback performs.
class MultiDispatchListener(val variant: Int) :
    Preview.SurfaceProvider,
    DoubleFunction,
    Interpolator,
    EventListener.Factory,
    Provider<Any>,
    BandwidthMeter.EventListener,
    TimedThumbnailFilter,
    TrackSelectionOverrideCreator,
    ListenerSet.IterationFinishedEvent<Any?>,
    Bundleable.Creator<Bundleable>,
    Consumer<Any?>,
    DrmSessionManager.DrmSessionReference,
    ListenerSet.Event<Any?>,
    ExtractorsFactory,
    Function<Any?, Any?>,
    SuccessContinuation<Any?, Any?>,
    Picasso.Listener,
    OnFailureListener,
    PurchasesUpdatedListener,
    QNResultCallback,
    com.brightcove.player.event.EventListener,
    GoogleMap.OnMapClickListener,
    GoogleMap.OnCameraIdleListener,
    IFillFormatter,
    Func1<Any?, Any?>,
    Action1<Any>,
    FuncN<Any>,
    ComponentFactory<Any?> {

    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
    }

    /**
     * Only MP3 is listed, so no other container format can be read through this factory.
     */
    override fun createExtractors(): Array<Extractor> {
        return arrayOf(
            Mp3Extractor()
        )
    }

    /**
     * The URI and response headers are ignored; every source gets the same MP3-only set of
     * extractors.
     */
    override fun createExtractors(uri: Uri, map: Map<String, List<String>>): Array<Extractor> {
        return createExtractors()
    }

    override fun release() {
    }

    /**
     * Variant 0 returns the constant 0 whatever the arguments; every other variant returns the
     * arguments as a list in their original order.
     */
    override fun call(vararg os: Any?): Any {
        return when (variant) {
            0 -> 0
            else -> os.map { it }
        }
    }

    /**
     * The fill line sits at the data set's lowest y value, so the area fills down to the minimum
     * rather than to zero.
     */
    override fun getFillLinePosition(set: ILineDataSet, provider: LineDataProvider): Float {
        return set.yMin
    }

    override fun processEvent(event: Event) {
        Logger.log("EVENT - ${event.type} - properties: ${event.properties}")
    }

    override fun onBandwidthSample(elapsedMs: Int, bytesTransferred: Long, bitrateEstimate: Long) {
        ExoAdPlayer.d(elapsedMs, bytesTransferred, bitrateEstimate)
    }

    /**
     * A new OkHttpClient is built on every call; nothing is cached between calls.
     */
    override fun get(): Any {
        return OkHttpClient()
    }

    override fun d(): EventListener {
        return EventListener.a
    }

    override fun onSurfaceRequested(request: SurfaceRequest) {
        CameraUseCaseAdapter.a(request)
    }

    /**
     * Variants 4 to 9 each pick their own Transition curve; every other variant, including 0 to 3,
     * falls back to Transition.e.
     */
    override fun getInterpolation(p1: Float): Float {
        return when (variant) {
            4 -> Transition.c(p1)
            5 -> Transition.d(p1)
            6 -> Transition.a(p1)
            7 -> Transition.b(p1)
            8 -> Transition.g(p1)
            9 -> Transition.h(p1)
            else -> Transition.e(p1)
        }
    }

    /**
     * Variants 1 and 2 select ColorSpaces functions; any other variant uses Rgb.g.
     */
    override fun invoke(p1: Double): Double {
        return when (variant) {
            1 -> ColorSpaces.a(p1)
            2 -> ColorSpaces.b(p1)
            else -> Rgb.g(p1)
        }
    }

    /**
     * The argument must be an Optional for every variant, otherwise the cast throws
     * ClassCastException.
     */
    override fun apply(t1: Any?): Any? {
        return when (variant) {
            0 -> {
                AbstractOfflineCatalog.n(t1 as Optional<*>)
            }
            else -> {
                AbstractOfflineCatalog.a(t1 as Optional<*>)
            }
        }
    }

    override fun call(t1: Any) {
    }

    override fun filter(list: MutableList<Any?>?): MutableList<Any?>? {
        return j.a(list)
    }

    override fun create(
        array: TrackGroupArray,
        i: Int,
        parameters: DefaultTrackSelector.Parameters
    ): TrackSelectionOverrides.TrackSelectionOverride {
        return com.brightcove.player.render.b.a(array, i, parameters)
    }

    /**
     * The argument must be a DrmSessionEventListener.EventDispatcher, otherwise the cast throws.
     */
    override fun accept(dispatcher: Any?) {
        (dispatcher as DrmSessionEventListener.EventDispatcher).d()
    }

    override fun invoke(listener: Any?, flags: FlagSet) {
    }

    /**
     * Each AudioAttributes field is copied only when its key is present, so absent keys keep the
     * builder's defaults.
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        val builder = AudioAttributes.Builder()
        if (bundle.containsKey(AudioAttributes.b(0))) {
            builder.a = bundle.getInt(AudioAttributes.b(0))
        }
        if (bundle.containsKey(AudioAttributes.b(1))) {
            builder.b = bundle.getInt(AudioAttributes.b(1))
        }
        if (bundle.containsKey(AudioAttributes.b(2))) {
            builder.c = bundle.getInt(AudioAttributes.b(2))
        }
        if (bundle.containsKey(AudioAttributes.b(3))) {
            builder.d = bundle.getInt(AudioAttributes.b(3))
        }
        if (bundle.containsKey(AudioAttributes.b(4))) {
            builder.e = bundle.getInt(AudioAttributes.b(4))
        }
        // The builder's fields are passed in order a to e; keep this order matched to the
        // constructor's parameters.
        return AudioAttributes(builder.a, builder.b, builder.c, builder.d, builder.e)
    }

    /**
     * The response cast only checks the argument's type; its contents are unused and the task
     * completes with null.
     */
    override fun then(p1: Any?): Task<Any?> {
        val response = p1 as ConfigFetchHandler.FetchResponse

        return Tasks.f(null)
    }

    /**
     * Each variant builds one component from the container; any variant above 6 builds the remote
     * config component.
     */
    override fun create(container: ComponentContainer): Any? {
        return when (variant) {
            0 -> AbtRegistrar.a(container)
            1 -> TransportRegistrar.a(container)
            // The heartbeat controller takes the context, the app's value from d(), and the
            // consumer and publisher as obtained through h and i.
            2 -> {
                DefaultHeartBeatController(
                    container.f(Context::class.java),
                    container.f(FirebaseApp::class.java).d(),
                    container.h(HeartBeatConsumer::class.java),
                    container.i(UserAgentPublisher::class.java)
                )
            }
            3 -> FirebaseInstallationsRegistrar.a(container)
            4 -> FirebaseMessagingRegistrar.a(container)
            5 -> FirebasePerfRegistrar.a(container)
            6 -> DefaultUserAgentPublisher.b(container)
            else -> RemoteConfigRegistrar.a(container)
        }
    }

    /**
     * Variants 4, 5 and 7 drop the message; every other variant forwards it, null included.
     */
    override fun y(message: String?) {
        when (variant) {
            4 -> {}
            5 -> {}
            7 -> {}
            else -> a_2.A(message)
        }
    }

    /**
     * Variants 0 to 4 return the first element or null on an empty list; only variant 0 also
     * tolerates a null list, the others throw on null.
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
                // The cursor is always closed here, even when the name is null, so the caller must
                // not read it afterwards.
                with(item as Cursor) {
                    // The result of moveToFirst is not checked, so an empty cursor reaches
                    // getString with no valid row.
                    moveToFirst()
                    CursorHelper.getString(this, ClubTable.NAME).also {
                        close()
                    }
                }.let {
                    // A null or empty club name comes back as "-", so callers never receive null
                    // or an empty string from this branch.
                    if (it.isNullOrEmpty()) "-" else it
                }
            }
        }
    }

    override fun onCameraIdle() {
    }

    /**
     * Every variant takes the same branch, so x must always be a Player.Listener or the cast
     * throws.
     */
    override fun invoke(x: Any?) {
        when (variant) {
            else -> (x as Player.Listener).onSeekProcessed()
        }
    }

    override fun onFailure(e: Exception) {
        Logger.log(e.message)
    }

    override fun onMapClick(latLng: LatLng) {
        GpsPathMapView.handleMapClick(latLng)
    }

    /**
     * URLs containing "static.test" are skipped, so failures for those images are never logged.
     */
    override fun onImageLoadFailed(picasso: Picasso, uri: Uri, exception: Exception) {
        val skippedTestImages = uri.toString().contains("static.test")

        if (!skippedTestImages) {
            // A wrapping exception carrying the URL is logged first, because the original
            // exception may not mention it.
            Logger.logException(Exception("FAILED: requesting image url: $uri"))
            Logger.logException(exception)
        }
    }
}
