package com.solnovia.sdk.b2b.network.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/** A payload passed through whole and parcelled with its holder; no field of it is read here. */
@Keep
class MemberData : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {}

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberData> = object : Parcelable.Creator<MemberData> {
            override fun createFromParcel(parcel: Parcel): MemberData = MemberData()

            override fun newArray(size: Int): Array<MemberData?> = arrayOfNulls(size)
        }
    }
}
