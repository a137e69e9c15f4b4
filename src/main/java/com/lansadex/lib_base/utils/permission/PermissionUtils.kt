/*
 * Runs an action that needs storage write access. Only below Android 10 does it ask for
 * WRITE_EXTERNAL_STORAGE, and there done waits for the grant.
 */
package com.lansadex.lib_base.utils.permission

import android.Manifest
import android.os.Build
import androidx.activity.ComponentActivity
import com.lansadex.lib_permission.PermissionBuilder

object PermissionUtils {
    /** 有存储权限后执行 done；Android 10 起写入相册(MediaStore)不需要权限 */
    fun doOnHasStoragePermission(activity: ComponentActivity, done: () -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) done()
        else PermissionBuilder(Manifest.permission.WRITE_EXTERNAL_STORAGE).onGranted(done).build(activity)
    }
}
