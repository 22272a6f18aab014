package com.quavivan.browser.utils

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import android.content.pm.PackageManager

/**
 * Asks for runtime permissions on behalf of [activity]. Callers fill [permissionList] (and
 * [rationale], shown first when the system says an explanation is due), then call
 * [checkPermissions]; the callback gets every asked permission with whether it is granted. The
 * list is cleared after each request. Build it before the activity is started (it registers an
 * activity-result launcher).
 */
class PermissionManager(private val activity: FragmentActivity) {
    val permissionList: MutableList<String> = mutableListOf()
    var rationale: String? = null

    private var callback: ((Map<String, Boolean>) -> Unit)? = null

    private val launcher: ActivityResultLauncher<Array<String>> =
        activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            callback?.invoke(result)
            callback = null
        }

    fun isPermissionGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    fun checkPermissions(onResult: (Map<String, Boolean>) -> Unit) {
        val asked = permissionList.toTypedArray()
        permissionList.clear()
        if (asked.all { isPermissionGranted(it) }) {
            onResult(asked.associateWith { true })
            return
        }
        callback = onResult
        val text = rationale
        if (text != null && asked.any { activity.shouldShowRequestPermissionRationale(it) }) {
            AlertDialog.Builder(activity)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok) { _, _ -> launcher.launch(asked) }
                .setNegativeButton(android.R.string.cancel) { _, _ ->
                    callback = null
                    onResult(asked.associateWith { isPermissionGranted(it) })
                }
                .show()
        } else {
            launcher.launch(asked)
        }
    }
}
