// Stand-in for the Smart Lock service connection (a sign-in service that can't be had here): builds
// the CredentialsStandInClient for Auth.CREDENTIALS_API. In Java, because the API has no options and
// the library passes null for them.
package com.google.android.gms.auth.api.credentials;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public final class CredentialsStandInClientBuilder
        extends Api.AbstractClientBuilder<CredentialsStandInClient, Api.ApiOptions.NotRequiredOptions> {

    @Override
    public CredentialsStandInClient buildClient(Context context, Looper looper, ClientSettings settings,
            Api.ApiOptions.NotRequiredOptions options, ConnectionCallbacks connectionCallbacks,
            OnConnectionFailedListener connectionFailedListener) {
        return new CredentialsStandInClient(looper, connectionCallbacks);
    }
}
