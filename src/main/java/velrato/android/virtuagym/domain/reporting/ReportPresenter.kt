/*
 * Sends a report on the io scheduler, then shows a short toast on the main thread saying whether
 * it was sent.
 */
package velrato.android.virtuagym.domain.reporting

import android.content.Context
import android.widget.Toast
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import velrato.android.virtuagym.pro.kaisacoaching.R

/** Reports content to the club: sends the report and tells the user whether it arrived. */
class ReportPresenter(
    private val context: Context,
    private val reportingRequester: ReportingRequester
) {
    /**
     * apiName is the type string the request body carries.
     */
    enum class Type(val apiName: String) {
        COMMENT("comment")
    }

    fun report(type: Type, id: Long) {
        // Any error, not only a network one, shows the network-required message.
        reportingRequester.report(type.apiName, id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { Toast.makeText(context, R.string.report_sent, Toast.LENGTH_SHORT).show() },
                { Toast.makeText(context, R.string.error_action_requires_network, Toast.LENGTH_SHORT).show() }
            )
    }
}
