// Stand-in for Mozilla Android Components concept-engine (mozilla.components.concept.engine.prompt): what is shared.
package mozilla.components.concept.engine.prompt

import android.os.Parcel
import android.os.Parcelable

// A page or text to share: its title, text and url, each optional.
data class ShareData(
    val title: String? = null,
    val text: String? = null,
    val url: String? = null,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(text)
        dest.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ShareData> {
        override fun createFromParcel(source: Parcel): ShareData =
            ShareData(source.readString(), source.readString(), source.readString())

        override fun newArray(size: Int): Array<ShareData?> = arrayOfNulls(size)
    }
}
