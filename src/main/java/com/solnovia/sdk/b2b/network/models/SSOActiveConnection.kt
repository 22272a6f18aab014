/*
 * Holds one active SSO connection, its id and display name, read from JSON under snake_case keys
 * and passable between Android components as a Parcelable.
 */
package com.solnovia.sdk.b2b.network.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.solnovia.sdk.common.network.ParcelableCreator

@Keep
@JsonClass(generateAdapter = true)
public data class SSOActiveConnection(
  @Json(name = "connection_id")
  public val connectionId: String,
  @Json(name = "display_name")
  public val displayName: String
) : Parcelable {
  public override fun describeContents() = 0
  /**
   * Writes connectionId then displayName, so whatever reads the parcel back must read them in this
   * same order.
   */
  public override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(connectionId)
    out.writeString(displayName)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<SSOActiveConnection> = ParcelableCreator(15)
  }
}
