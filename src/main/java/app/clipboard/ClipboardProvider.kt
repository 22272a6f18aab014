package app.clipboard

import android.content.ClipboardManager

/** Access to the system clipboard. */
interface ClipboardProvider

/** [ClipboardProvider] on Android's [ClipboardManager]; [listener] is the one registered last. */
class AndroidClipboardProvider(val manager: ClipboardManager?) : ClipboardProvider {
    var listener: ClipboardManager.OnPrimaryClipChangedListener? = null
}
