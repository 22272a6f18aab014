/*
 * A member record with a status, a name and a password id. It is read from JSON, where the
 * password id has the key member_password_id, and it is written to an Android Parcel as three
 * strings in a fixed order.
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
internal data class InternalMemberData(
  val status: String,
  val name: String,
  @Json(name = "member_password_id") val memberPasswordId: String
) : Parcelable {
  override fun describeContents(): Int = 0
  /**
   * Any reader of this parcel has to take the three strings back in this order.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(status)
    out.writeString(name)
    out.writeString(memberPasswordId)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<InternalMemberData> = ParcelableCreator(16)
  }
}
