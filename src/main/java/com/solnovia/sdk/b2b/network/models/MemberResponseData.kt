/*
 * Holds a member response with a status code, a request id and the member, mapped to JSON by the
 * @Json key names. writeToParcel stores the int, then the string, then lets member write itself
 * into the same Parcel, and reading back must follow that order.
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
data class MemberResponseData(
    @Json(name = "status_code") val statusCode: Int,
    @Json(name = "request_id") val requestId: String,
    val member: MemberData,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(statusCode)
        writeString(requestId)
        member.writeToParcel(this, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberResponseData> = ParcelableCreator(23)
    }
}
