/*
 * Holder that keeps a row's ViewBinding. The typed getBinding casts it unchecked to the caller's
 * type, and its own JVM name stops it clashing with the property getter.
 */
package com.lansadex.lib_base.adapter.binding

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BaseBindingHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    val context: Context get() = itemView.context

    @Suppress("UNCHECKED_CAST")
    @JvmName("getTypedBinding")
    fun <VB : ViewBinding> getBinding(): VB = binding as VB
}
