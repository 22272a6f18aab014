package com.quavivan.browser.utils

import com.quavivan.browser.R
import org.mozilla.fenix.HomeActivity

/**
 * Opens the support contact form in a new tab (the caller then shows the browser).
 */
fun openSupportForm(activity: HomeActivity) {
    activity.load(activity.getString(R.string.you_support_form_url), newTab = true)
}
