/*
 * Rebuilds several models from a Parcel through one Creator class, chosen by an integer kind.
 * createFromParcel reads each model's fields in a fixed sequence. Nested MemberData and
 * OrganizationData are read by their own creators, which consume no bytes. newArray returns a
 * typed array for the same kinds, and any other kind throws IllegalArgumentException.
 */
package com.solnovia.sdk.common.network

import android.os.Parcel
import android.os.Parcelable
import com.solnovia.sdk.b2b.network.models.InternalMemberData
import com.solnovia.sdk.b2b.network.models.MemberData
import com.solnovia.sdk.b2b.network.models.MemberOptions
import com.solnovia.sdk.b2b.network.models.MemberResponseCommonData
import com.solnovia.sdk.b2b.network.models.MemberResponseData
import com.solnovia.sdk.b2b.network.models.OrganizationData
import com.solnovia.sdk.b2b.network.models.SSOActiveConnection

/**
 * The shared Parcelable.Creator of the models; [kind] picks the model. Each reads the fields in
 * the order that model's writeToParcel writes them.
 */
internal class ParcelableCreator<T>(private val kind: Int) : Parcelable.Creator<T> {
    /**
     * The cast to T is unchecked because of erasure, so a Creator whose kind does not match T
     * fails only where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        // Each readString()!! throws NullPointerException if a null string was written at that
        // slot.
        15 -> SSOActiveConnection(parcel.readString()!!, parcel.readString()!!)
        16 -> InternalMemberData(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        21 -> MemberOptions(parcel.readString()!!)
        // Reads an int, then two strings, then the nested member and organization; changing the
        // order of these reads shifts every later value.
        22 -> MemberResponseCommonData(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            MemberData.CREATOR.createFromParcel(parcel),
            OrganizationData.CREATOR.createFromParcel(parcel),
        )
        23 -> MemberResponseData(parcel.readInt(), parcel.readString()!!, MemberData.CREATOR.createFromParcel(parcel))
        else -> throw IllegalArgumentException("Unknown parcelable kind $kind")
    } as T

    /**
     * The array's element class follows kind, not T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind) {
        15 -> arrayOfNulls<SSOActiveConnection>(size)
        16 -> arrayOfNulls<InternalMemberData>(size)
        21 -> arrayOfNulls<MemberOptions>(size)
        22 -> arrayOfNulls<MemberResponseCommonData>(size)
        23 -> arrayOfNulls<MemberResponseData>(size)
        else -> throw IllegalArgumentException("Unknown parcelable kind $kind")
    } as Array<T?>
}
