/*
 * Base class for the schedule fragments. It inflates a layout with a close button and a WebView,
 * enables JavaScript, and loads the URL kept in the fragment arguments. The page can call
 * ScheduleApp.close(), which emits on removeSignal. Subclasses wire the close button and subscribe
 * to removeSignal after calling super.onViewCreated. withUrl must be applied when the fragment is
 * created, because url reads requireArguments().
 */
package velrato.android.virtuagym.presentation.screen.schedule.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import rx.subjects.PublishSubject
import velrato.android.virtuagym.pro.kaisacoaching.R

/** A club schedule web page in a WebView, with a close button. */
abstract class ClubScheduleWebViewFragment : Fragment() {

    val removeSignal: PublishSubject<Unit> = PublishSubject.create()

    lateinit var closeButton: View
    lateinit var webView: WebView

    /**
     * requireArguments throws if the fragment was created without withUrl.
     */
    val url: String
        get() = requireArguments().getString(ARG_URL, "")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_club_schedule_web, container, false)

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        closeButton = view.findViewById(R.id.close)
        webView = view.findViewById(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        webView.webViewClient = WebViewClient()
        webView.addJavascriptInterface(object {
            @JavascriptInterface
            fun close() {
                // JavaScript interface methods run on a WebView background thread, so the emission
                // is posted to the main thread.
                view.post { removeSignal.onNext(Unit) }
            }
        }, "ScheduleApp")
        webView.loadUrl(url)
    }

    companion object {
        const val ARG_URL = "url"

        /**
         * Generic over the subclass, so newInstance gets its own type back. It replaces any
         * existing arguments.
         */
        fun <F : ClubScheduleWebViewFragment> F.withUrl(url: String): F = apply {
            arguments = Bundle().apply { putString(ARG_URL, url) }
        }
    }
}
