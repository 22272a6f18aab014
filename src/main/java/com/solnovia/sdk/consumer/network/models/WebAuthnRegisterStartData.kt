/*
 * Carries a user id and WebAuthn credential creation options as two strings. Moshi reads them from
 * the user_id and public_key_credential_creation_options JSON members, and the class can travel
 * between Android components as a Parcelable. writeToParcel and CREATOR must keep the same field
 * order.
 */
package com.solnovia.sdk.consumer.network.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class WebAuthnRegisterStartData(
    @Json(name = "user_id") val userId: String,
    @Json(name = "public_key_credential_creation_options") val publicKeyCredentialCreationOptions: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // The write order, with userId first, must match the read order in createFromParcel.
        dest.writeString(userId)
        dest.writeString(publicKeyCredentialCreationOptions)
    }

    companion object CREATOR : Parcelable.Creator<WebAuthnRegisterStartData> {
        /**
         * The !! throws if either string was written as null, so a parcel built any other way
         * fails here.
         */
        override fun createFromParcel(source: Parcel): WebAuthnRegisterStartData =
            WebAuthnRegisterStartData(
                source.readString()!!,
                source.readString()!!,
            )

        /**
         * Returns a null-filled array of the requested size for the Parcelable machinery to fill.
         */
        override fun newArray(size: Int): Array<WebAuthnRegisterStartData?> = arrayOfNulls(size)
    }
}
