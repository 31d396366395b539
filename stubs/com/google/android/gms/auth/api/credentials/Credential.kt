// Stand-in for play-services-auth's Credential (Smart Lock): an id (the login) and a password,
// parcelable so that it travels in an Intent under EXTRA_KEY.
package com.google.android.gms.auth.api.credentials

import android.os.Parcel
import android.os.Parcelable

class Credential private constructor(val id: String, val password: String?) : Parcelable {

    class Builder(private val id: String) {
        private var password: String? = null

        fun setPassword(password: String?): Builder = apply { this.password = password }

        fun build(): Credential = Credential(id, password)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(password)
    }

    companion object {
        const val EXTRA_KEY = "com.google.android.gms.credentials.Credential"

        @JvmField
        val CREATOR: Parcelable.Creator<Credential> = object : Parcelable.Creator<Credential> {
            override fun createFromParcel(source: Parcel): Credential = Credential(source.readString()!!, source.readString())

            override fun newArray(size: Int): Array<Credential?> = arrayOfNulls(size)
        }
    }
}
