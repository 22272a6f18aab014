// Stand-in for Mozilla Android Components feature-downloads (mozilla.components.feature.downloads.ui): asks before closing tabs whose downloads would be cancelled.
package mozilla.components.feature.downloads.ui

import android.app.Dialog
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment

// Reads KEY_DOWNLOAD_COUNT, KEY_TAB_ID and KEY_SOURCE from its arguments; accepting calls
// onAcceptClicked(tabId, source), denying calls onDenyClicked.
class DownloadCancelDialogFragment : AppCompatDialogFragment() {
    var onAcceptClicked: ((tabId: String?, source: String?) -> Unit)? = null
    var onDenyClicked: (() -> Unit)? = null

    /**
     * The KEY_STYLE argument is never read, so no PromptStyling is applied, and the message is
     * fixed English text. The library's dialog styles itself from KEY_STYLE and uses translated
     * strings.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val count = args.getInt(KEY_DOWNLOAD_COUNT)
        val tabId = args.getString(KEY_TAB_ID)
        val source = args.getString(KEY_SOURCE)
        return AlertDialog.Builder(requireContext())
            .setMessage("Closing will cancel $count download(s). Close anyway?")
            .setPositiveButton(android.R.string.ok) { _, _ -> onAcceptClicked?.invoke(tabId, source) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onDenyClicked?.invoke() }
            .create()
    }

    // How the dialog looks: where it sits, whether it spans the width, and its accept button.
    data class PromptStyling(
        val gravity: Int,
        val shouldWidthMatchParent: Boolean = false,
        val positiveButtonBackgroundColor: Int? = null,
        val positiveButtonTextColor: Int? = null,
        val positiveButtonRadius: Float? = null,
    ) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(gravity)
            dest.writeInt(if (shouldWidthMatchParent) 1 else 0)
            dest.writeValue(positiveButtonBackgroundColor)
            dest.writeValue(positiveButtonTextColor)
            dest.writeValue(positiveButtonRadius)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<PromptStyling> {
            override fun createFromParcel(source: Parcel): PromptStyling = PromptStyling(
                source.readInt(),
                source.readInt() == 1,
                source.readValue(Int::class.java.classLoader) as Int?,
                source.readValue(Int::class.java.classLoader) as Int?,
                source.readValue(Float::class.java.classLoader) as Float?,
            )

            override fun newArray(size: Int): Array<PromptStyling?> = arrayOfNulls(size)
        }
    }

    companion object {
        const val KEY_DOWNLOAD_COUNT = "KEY_DOWNLOAD_COUNT"
        const val KEY_TAB_ID = "KEY_TAB_ID"
        const val KEY_SOURCE = "KEY_SOURCE"
        const val KEY_STYLE = "KEY_STYLE"
    }
}
