package org.mozilla.fenix.ext

import android.content.Context
import androidx.fragment.app.Fragment
import com.quavivan.browser.bookmarks.YouBookmarkStorage
import org.mozilla.fenix.FenixApplication
import org.mozilla.fenix.HomeActivity
import org.mozilla.fenix.components.Components

/**
 * The browser's [Components], held by the [FenixApplication].
 */
val Context.components: Components
    get() = (applicationContext as FenixApplication).components

val Fragment.requireComponents: Components
    get() = requireContext().components

/**
 * The HomeActivity this context is, or wraps.
 */
fun Context.getHomeActivity(): HomeActivity = com.quavivan.browser.utils.getHomeActivity(this)

/**
 * The HomeActivity that hosts this fragment.
 */
fun Fragment.getHomeActivity(): HomeActivity = requireActivity() as HomeActivity

/**
 * The browser's bookmark storage.
 */
val Context.bookmarkStorage: YouBookmarkStorage
    get() = components.core.youBookmarksStorage
