// Stand-in for play-services-auth's Smart Lock Credentials API (a sign-in service that can't be had
// here): keeps the saved credentials in memory for the life of the process. A request answers the
// credential saved last, or SIGN_IN_REQUIRED when none is saved (there is no account picker);
// saving replaces a credential of the same id; deleting an unknown credential answers ERROR.
package com.google.android.gms.auth.api.credentials

import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status

class CredentialsApi {

    /** What the stand-in holds, oldest first. */
    val saved: MutableList<Credential> = ArrayList()

    fun request(client: GoogleApiClient, request: CredentialRequest): PendingResult<CredentialRequestResult> {
        val credential = saved.lastOrNull()
        val status = Status(if (credential != null) CommonStatusCodes.SUCCESS else CommonStatusCodes.SIGN_IN_REQUIRED)
        return KnownResult(CredentialRequestResult(status, credential))
    }

    fun save(client: GoogleApiClient, credential: Credential): PendingResult<Status> {
        saved.removeAll { it.id == credential.id }
        saved.add(credential)
        return KnownResult(Status(CommonStatusCodes.SUCCESS))
    }

    fun delete(client: GoogleApiClient, credential: Credential): PendingResult<Status> {
        val removed = saved.removeAll { it.id == credential.id }
        return KnownResult(Status(if (removed) CommonStatusCodes.SUCCESS else CommonStatusCodes.ERROR))
    }
}

private class KnownResult<R : Result>(private val result: R) : PendingResult<R>() {

    /**
     * Calls back at once on the caller's thread; Play services delivers results through a looper
     * instead.
     */
    override fun setResultCallback(callback: ResultCallback<in R>) = callback.onResult(result)

    override fun setResultCallback(callback: ResultCallback<in R>, time: Long, unit: java.util.concurrent.TimeUnit) = callback.onResult(result)

    override fun await(): R = result

    override fun await(time: Long, unit: java.util.concurrent.TimeUnit): R = result

    override fun cancel() {}

    override fun isCanceled(): Boolean = false
}
