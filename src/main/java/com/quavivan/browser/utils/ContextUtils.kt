package com.quavivan.browser.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.widget.Toast
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import org.mozilla.fenix.HomeActivity

/** The dimension resource [id] in whole pixels. */
fun getDimenInPx(@DimenRes id: Int, context: Context): Int = context.resources.getDimensionPixelSize(id)

fun Context.getDimenInPx(@DimenRes id: Int): Int = getDimenInPx(id, this)

/** The dimension resource [id] as Dp (its pixel size divided by the screen density). */
fun dp(@DimenRes id: Int, context: Context): Dp =
    (context.resources.getDimension(id) / context.resources.displayMetrics.density).dp

/** True while the configuration's UI mode is night (dark theme). */
fun isNightMode(context: Context): Boolean =
    context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

@JvmName("isNightModeOf")
fun Context.isNightMode(): Boolean = isNightMode(this)

/** Shows a short toast with the string resource [id]. */
fun toast(context: Context, @StringRes id: Int) = Toast.makeText(context, id, Toast.LENGTH_SHORT).show()

@JvmName("toastOf")
fun Context.toast(@StringRes id: Int) = toast(this, id)

fun Context.toast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

/** The activity this context is, or wraps; null when there is none. */
fun getActivity(context: Context?): Activity? = when (context) {
    is Activity -> context
    is ContextWrapper -> getActivity(context.baseContext)
    else -> null
}

@JvmName("getActivityOf")
fun Context.getActivity(): Activity? = getActivity(this)

/** The browser's HomeActivity this context is, or wraps; throws when it is hosted elsewhere. */
fun getHomeActivity(context: Context): HomeActivity = getActivity(context) as HomeActivity

@JvmName("getHomeActivityOf")
fun Context.getHomeActivity(): HomeActivity = getHomeActivity(this)

/** The HomeActivity that hosts this fragment. */
fun Fragment.getHomeActivity(): HomeActivity = requireActivity() as HomeActivity
