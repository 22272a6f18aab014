/*
 * Holds an OAuth provider's access, ID and refresh tokens plus the granted scopes, mapped from
 * snake_case JSON names and passed between Android components as a Parcelable; when the JSON omits
 * them, refreshToken defaults to null and scopes to an empty list.
 */
package com.solnovia.sdk.b2b.network.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
public data class OAuthProviderValues(
  @Json(name = "access_token")
  val accessToken: String,
  @Json(name = "id_token")
  val idToken: String,
  @Json(name = "refresh_token")
  val refreshToken: String? = null,
  val scopes: List<String> = listOf()
) : Parcelable {
  override fun describeContents(): Int = 0

  /**
   * Adding or reordering a field means changing createFromParcel in step; otherwise each read
   * picks up the wrong value.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(accessToken)
    out.writeString(idToken)
    out.writeString(refreshToken)
    out.writeStringList(scopes)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<OAuthProviderValues> =
        object : Parcelable.Creator<OAuthProviderValues> {
          // Reads the fields in the order writeToParcel writes them
          override fun createFromParcel(parcel: Parcel): OAuthProviderValues =
              OAuthProviderValues(parcel.readString()!!, parcel.readString()!!, parcel.readString(),
                  parcel.createStringArrayList()!!)

          override fun newArray(size: Int): Array<OAuthProviderValues?> = arrayOfNulls(size)
        }
  }
}
