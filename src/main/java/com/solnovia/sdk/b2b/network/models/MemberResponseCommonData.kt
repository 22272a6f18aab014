/*
 * Holds the common fields of a member response: status code, request id, member id, the member and
 * its organization, with JSON keys taken from the @Json names or else the property names.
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
data class MemberResponseCommonData(
    @Json(name = "status_code") val statusCode: Int,
    @Json(name = "request_id") val requestId: String,
    @Json(name = "member_id") val memberId: String,
    val member: MemberData,
    val organization: OrganizationData,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // Fields go into the Parcel in this order, and reading them back must follow the same
        // order.
        writeInt(statusCode)
        writeString(requestId)
        writeString(memberId)
        // The nested objects write themselves into the same Parcel, so their data follows memberId
        // directly.
        member.writeToParcel(this, flags)
        organization.writeToParcel(this, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberResponseCommonData> = ParcelableCreator(22)
    }
}
