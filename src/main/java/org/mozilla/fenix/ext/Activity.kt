package org.mozilla.fenix.ext

import android.app.Activity
import android.app.role.RoleManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.quavivan.browser.R

/**
 * Shows the back arrow as the action bar's navigation icon.
 */
fun AppCompatActivity.setNavigationIcon() {
    supportActionBar?.apply {
        setDisplayHomeAsUpEnabled(true)
        setHomeAsUpIndicator(R.drawable.mozac_ic_back_24)
    }
}

/**
 * Hides the host activity's action bar, for screens that draw their own toolbar.
 */
fun Fragment.hideToolbar() {
    (requireActivity() as AppCompatActivity).supportActionBar?.hide()
}

/**
 * Shows the host activity's action bar with [title] and the back arrow.
 */
fun Fragment.showToolbar(title: String) {
    val activity = requireActivity() as AppCompatActivity
    activity.title = title
    activity.setNavigationIcon()
    activity.supportActionBar?.show()
}

/**
 * Opens the system's choice of default browser: the role request on Android 10 and later, the
 * default-apps settings before.
 */
fun Activity.openSetDefaultBrowserOption() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val roleManager = getSystemService(RoleManager::class.java)
        if (roleManager != null && roleManager.isRoleAvailable(RoleManager.ROLE_BROWSER) &&
            !roleManager.isRoleHeld(RoleManager.ROLE_BROWSER)
        ) {
            startActivityForResult(roleManager.createRequestRoleIntent(RoleManager.ROLE_BROWSER), 0)
            return
        }
    }
    try {
        startActivity(Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS))
    } catch (e: ActivityNotFoundException) {
        startActivity(Intent(Settings.ACTION_SETTINGS))
    }
}
