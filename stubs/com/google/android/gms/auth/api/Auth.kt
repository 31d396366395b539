// Stand-in for play-services-auth's Auth entry point of the Smart Lock Credentials API (a sign-in
// service that can't be had here): only the members the app calls. CREDENTIALS_API is a real
// play-services-base Api whose client is CredentialsStandInClient, so a GoogleApiClient built with
// it connects without Google Play services.
package com.google.android.gms.auth.api

import com.google.android.gms.auth.api.credentials.CredentialsApi
import com.google.android.gms.auth.api.credentials.CredentialsStandInClient
import com.google.android.gms.auth.api.credentials.CredentialsStandInClientBuilder
import com.google.android.gms.common.api.Api

object Auth {

    @JvmField
    val CREDENTIALS_API: Api<Api.ApiOptions.NotRequiredOptions> =
        Api("Auth.CREDENTIALS_API", CredentialsStandInClientBuilder(), Api.ClientKey<CredentialsStandInClient>())

    @JvmField
    val CredentialsApi: CredentialsApi = CredentialsApi()
}
