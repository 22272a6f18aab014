/*
 * Holds an email address and the organizations found for it. The data is read from JSON through
 * its Moshi adapter and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR must use the same order: first the email string, then the organization count, then each
 * organization.
 */
package com.solnovia.sdk.b2b.network.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DiscoveredOrganizationsResponseData(
    @Json(name = "email_address") val emailAddress: String,
    @Json(name = "discovered_organizations") val discoveredOrganizations: List<DiscoveredOrganization>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(emailAddress)
        // List is written as its size followed by each element's own parcel data
        parcel.writeInt(discoveredOrganizations.size)
        for (organization in discoveredOrganizations) {
            organization.writeToParcel(
                parcel,
                flags
            )
        }
    }

    /**
     * Returning 0 declares that no file descriptors or other special objects are written into the
     * parcel.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscoveredOrganizationsResponseData> =
            object : Parcelable.Creator<DiscoveredOrganizationsResponseData> {
                override fun createFromParcel(parcel: Parcel): DiscoveredOrganizationsResponseData {
                    // The `!!` throws if the parcel holds a null string at this position.
                    // writeToParcel always writes the non-null emailAddress first, so parcels it
                    // produced pass this check.
                    val emailAddress = parcel.readString()!!
                    val size = parcel.readInt()
                    // The size read just before sets the list's starting capacity. With a count of
                    // 2, DiscoveredOrganization's CREATOR runs twice, and each call uses exactly
                    // the bytes that organization's writeToParcel wrote. A count of 0 gives an
                    // empty list.
                    val discoveredOrganizations = ArrayList<DiscoveredOrganization>(size)
                    repeat(size) {
                        discoveredOrganizations.add(DiscoveredOrganization.CREATOR.createFromParcel(parcel))
                    }
                    return DiscoveredOrganizationsResponseData(
                        emailAddress,
                        discoveredOrganizations
                    )
                }

                override fun newArray(size: Int): Array<DiscoveredOrganizationsResponseData?> =
                    arrayOfNulls(size)
            }
    }
}
