package com.solnovia.sdk.b2b.network.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/** A payload passed through whole and parcelled with its holder; no field of it is read here. */
@Keep
class B2BSessionData : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {}

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<B2BSessionData> = object : Parcelable.Creator<B2BSessionData> {
            override fun createFromParcel(parcel: Parcel): B2BSessionData = B2BSessionData()

            override fun newArray(size: Int): Array<B2BSessionData?> = arrayOfNulls(size)
        }
    }
}
