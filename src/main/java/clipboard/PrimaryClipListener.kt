package clipboard

import android.content.ClipboardManager
import app.clipboard.AndroidClipboardProvider

/** Hands the text of each new primary clip (empty without one) to [onPrimaryChanged]. */
class PrimaryClipListener(
    private val provider: AndroidClipboardProvider,
    private val onPrimaryChanged: (String) -> Unit,
) : ClipboardManager.OnPrimaryClipChangedListener {
    override fun onPrimaryClipChanged() {
        val clip = provider.manager?.primaryClip
        val text = if (clip != null && clip.itemCount > 0) clip.getItemAt(0).text?.toString().orEmpty() else ""
        onPrimaryChanged(text)
    }
}
