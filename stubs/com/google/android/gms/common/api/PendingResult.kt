// Stand-in for play-services-base's PendingResult, as the Smart Lock stand-in answers: the result
// is known when the call returns and goes to the callback as soon as it is set.
package com.google.android.gms.common.api

class PendingResult<R : Result>(private val result: R) {

    fun setResultCallback(callback: ResultCallback<in R>) {
        callback.onResult(result)
    }
}
