/*
 * Runs the onGranted block once every requested permission is held, asking the user first if any
 * is missing; a denial in the result leaves the block unrun.
 */
package com.lansadex.lib_permission

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/** 申请权限，全部获得后执行 onGranted */
class PermissionBuilder(private vararg val permissions: String) {
    private var granted: () -> Unit = {}

    fun onGranted(block: () -> Unit) = apply { granted = block }

    fun build(activity: ComponentActivity) {
        // With no permissions, all() is true and the block runs at once.
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            granted()
            return
        }
        var launcher: ActivityResultLauncher<Array<String>>? = null
        // Registered under a key built from the joined permission names; the callback unregisters
        // the launcher when the result arrives.
        launcher = activity.activityResultRegistry.register(
            "permission_${permissions.joinToString()}", ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            if (result.values.all { it }) granted()
        }
        launcher.launch(arrayOf(*permissions))
    }
}
