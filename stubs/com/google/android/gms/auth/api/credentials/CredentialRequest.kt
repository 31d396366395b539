// Stand-in for play-services-auth's CredentialRequest (Smart Lock): what kind of credentials a
// request asks for.
package com.google.android.gms.auth.api.credentials

class CredentialRequest private constructor(val isPasswordLoginSupported: Boolean) {

    class Builder {
        private var passwordLoginSupported = false

        fun setPasswordLoginSupported(supported: Boolean): Builder = apply { passwordLoginSupported = supported }

        fun build(): CredentialRequest = CredentialRequest(passwordLoginSupported)
    }
}
