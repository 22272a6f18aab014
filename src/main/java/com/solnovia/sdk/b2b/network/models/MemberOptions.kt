/*
 * Holds mfaPhoneNumber, read from the JSON key mfa_phone_number and written to a Parcel as a
 * single string; the static CREATOR in the companion is the entry point for reading it back.
 */
package com.solnovia.sdk.b2b.network.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.solnovia.sdk.common.network.ParcelableCreator

@JsonClass(generateAdapter = true)
@Keep
data class MemberOptions(
    @Json(name = "mfa_phone_number") val mfaPhoneNumber: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(mfaPhoneNumber)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberOptions> = ParcelableCreator(21)
    }
}
