// Stand-in for play-services-auth's Auth entry point of the Smart Lock Credentials API (a sign-in
// service that can't be had here): only the members the app calls.
package com.google.android.gms.auth.api

import com.google.android.gms.auth.api.credentials.CredentialsApi
import com.google.android.gms.common.api.Api

object Auth {

    @JvmField
    val CREDENTIALS_API: Api<Any> = Api("Auth.CREDENTIALS_API")

    @JvmField
    val CredentialsApi: CredentialsApi = CredentialsApi()
}
