package org.mozilla.fenix

import androidx.appcompat.app.ActionBar

/**
 * An activity that hosts the browser's screens and their action bar.
 */
interface NavHostActivity {
    /**
     * The activity's action bar, set up first if needed.
     */
    fun getSupportActionBarAndInflateIfNecessary(): ActionBar
}
