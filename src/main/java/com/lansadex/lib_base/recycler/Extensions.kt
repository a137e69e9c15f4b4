package com.lansadex.lib_base.recycler

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.util.TypedValue
import androidx.fragment.app.Fragment

/** 打开页面，block 可给 Intent 加参数 */
fun Context.goActivity(cls: Class<*>, block: Intent.() -> Intent = { this }) =
    startActivity(Intent(this, cls).block())

fun Fragment.goActivity(cls: Class<*>, block: Intent.() -> Intent = { this }) = requireContext().goActivity(cls, block)

val Float.dp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

val Float.sp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, Resources.getSystem().displayMetrics)

/** Removes the first [n] items (fewer if the list is shorter) and returns them. */
fun <T> MutableList<T>.takeAndRemove(n: Int): List<T> = take(n).also { repeat(it.size) { removeAt(0) } }
