/*
 * Holds the status code, request id and list of recovery codes from a response, which Moshi fills
 * from JSON and which Android can pass between components as a Parcelable. The parcel is written
 * and read in one fixed order: an int, then a string, then a string list.
 */
package com.solnovia.sdk.b2b.network.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class RecoveryCodeGetResponseData(
    @Json(name = "status_code") val statusCode: Int,
    @Json(name = "request_id") val requestId: String,
    @Json(name = "recovery_codes") val recoveryCodes: List<String>,
) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<RecoveryCodeGetResponseData> =
            object : Parcelable.Creator<RecoveryCodeGetResponseData> {
                // Reads fields in the same order writeToParcel writes them. The !! makes a null
                // request id or code list fail with NullPointerException instead of building a
                // half-filled object.
                override fun createFromParcel(input: Parcel): RecoveryCodeGetResponseData =
                    RecoveryCodeGetResponseData(
                        statusCode = input.readInt(),

                        requestId = input.readString()!!,

                        recoveryCodes = input.createStringArrayList()!!.toList(),
                    )

                override fun newArray(size: Int): Array<RecoveryCodeGetResponseData?> = arrayOfNulls(size)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.apply {

            writeInt(statusCode)
            writeString(requestId)
            writeStringList(recoveryCodes)
        }
    }
}
