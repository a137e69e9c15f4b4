/*
 * Small Kotlin helpers for starting activities, dp and sp conversion, fragment arguments, list
 * slicing and view visibility.
 */
package com.lansadex.lib_base.recycler

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment

/** 打开页面，block 可给 Intent 加参数 */
fun Context.goActivity(cls: Class<*>, block: Intent.() -> Intent = { this }) =
    startActivity(Intent(this, cls).block())

/**
 * requireContext throws when the fragment is detached. The block must return the Intent, which
 * putExtra does.
 */
fun Fragment.goActivity(cls: Class<*>, block: Intent.() -> Intent = { this }) = requireContext().goActivity(cls, block)

/**
 * Uses the system display metrics, not a view's context; at density 2.0, 8f.dp is 16f.
 */
val Float.dp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

val Float.sp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, Resources.getSystem().displayMetrics)

/** Removes the first [n] items (fewer if the list is shorter) and returns them. */
fun <T> MutableList<T>.takeAndRemove(n: Int): List<T> = take(n).also { repeat(it.size) { removeAt(0) } }

/** 给 Fragment 设置参数 */
fun <T : Fragment> T.putData(block: Bundle.() -> Unit): T = apply { arguments = (arguments ?: Bundle()).apply(block) }

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * GONE, unlike INVISIBLE, also frees the view's space in the layout.
 */
fun View.hide() {
    visibility = View.GONE
}

fun View.showOrHide(show: Boolean) = if (show) show() else hide()
