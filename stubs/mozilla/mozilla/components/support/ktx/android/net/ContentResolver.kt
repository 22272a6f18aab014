// Stand-in for Mozilla Android Components support-ktx (mozilla.components.support.ktx.android.net): the display name of a content URI.
package mozilla.components.support.ktx.android.net

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns

// The file name the provider gives for [uri], else the URI's last path segment, else "".
fun ContentResolver.getFileName(uri: Uri): String {
    val name = query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) cursor.getString(0) else null
    }
    return name ?: uri.lastPathSegment ?: ""
}
