package org.mozilla.fenix.ext

import android.app.Activity
import android.view.View

/**
 * The activity's content view (the root of what it shows), or null before it has one.
 */
val Activity.rootView: View?
    get() = findViewById(android.R.id.content)
