package com.solnovia.sdk.b2b.network.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/** A payload passed through whole and parcelled with its holder; no field of it is read here. */
@Keep
class DiscoveredOrganization : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {}

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscoveredOrganization> = object : Parcelable.Creator<DiscoveredOrganization> {
            override fun createFromParcel(parcel: Parcel): DiscoveredOrganization = DiscoveredOrganization()

            override fun newArray(size: Int): Array<DiscoveredOrganization?> = arrayOfNulls(size)
        }
    }
}
