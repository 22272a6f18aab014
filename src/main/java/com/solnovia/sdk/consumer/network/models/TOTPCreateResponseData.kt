/*
 * Carries a TOTP setup response decoded from JSON by a Moshi-generated adapter, and makes it
 * parcelable by writing its four fields in order and reading them back through CREATOR.
 */
package com.solnovia.sdk.consumer.network.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class TOTPCreateResponseData(
    @Json(name = "totp_id")
    val totpId: String,
    val secret: String,
    @Json(name = "qr_code")
    val qrCode: String,
    @Json(name = "recovery_codes")
    val recoveryCodes: List<String>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // The read order in createFromParcel must match this write order, because a Parcel holds
        // values by position, not by name.
        dest.writeString(totpId)
        dest.writeString(secret)
        dest.writeString(qrCode)
        dest.writeStringList(recoveryCodes)
    }

    class Creator : Parcelable.Creator<TOTPCreateResponseData> {
        /**
         * Each !! throws if a null comes back where a field was expected.
         */
        override fun createFromParcel(source: Parcel): TOTPCreateResponseData =
            TOTPCreateResponseData(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.createStringArrayList()!!,
            )

        override fun newArray(size: Int): Array<TOTPCreateResponseData?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Android finds a Parcelable's creator through this static field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TOTPCreateResponseData> = Creator()
    }
}
