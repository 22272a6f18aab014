/*
 * Holds one WebAuthn registration record that Moshi reads from JSON, taking the id from
 * "webauthn_registration_id", and that Android components pass between each other as a Parcelable.
 */
package com.solnovia.sdk.common.network.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class WebAuthNRegistrations(
    val domain: String,
    val userAgent: String? = null,
    val verified: Boolean,
    @Json(name = "webauthn_registration_id") val id: String,
    val name: String? = null,
) : Parcelable {
    /**
     * Fields are written in constructor order, and createFromParcel reads them back in exactly
     * this order, so the two must change together.
     */
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(domain)
        parcel.writeString(userAgent)
        // Stored as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (verified) 1 else 0)
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<WebAuthNRegistrations> {
        override fun createFromParcel(parcel: Parcel): WebAuthNRegistrations =
            WebAuthNRegistrations(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString(),
            )

        override fun newArray(size: Int): Array<WebAuthNRegistrations?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WebAuthNRegistrations> = Creator()
    }
}
