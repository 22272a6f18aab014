package org.mozilla.fenix.library.history

import android.os.Parcel
import android.os.Parcelable

/**
 * A visited page in the history list: its title, URL and when it was visited (ms since the epoch).
 */
data class History(val title: String, val url: String, val visitedAt: Long) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(url)
        dest.writeLong(visitedAt)
    }

    companion object CREATOR : Parcelable.Creator<History> {
        override fun createFromParcel(source: Parcel): History =
            History(source.readString().orEmpty(), source.readString().orEmpty(), source.readLong())

        override fun newArray(size: Int): Array<History?> = arrayOfNulls(size)
    }
}
