package com.solnovia.sdk.b2b.network.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/** A payload passed through whole and parcelled with its holder; no field of it is read here. */
@Keep
class OrganizationData : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {}

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrganizationData> = object : Parcelable.Creator<OrganizationData> {
            override fun createFromParcel(parcel: Parcel): OrganizationData = OrganizationData()

            override fun newArray(size: Int): Array<OrganizationData?> = arrayOfNulls(size)
        }
    }
}
