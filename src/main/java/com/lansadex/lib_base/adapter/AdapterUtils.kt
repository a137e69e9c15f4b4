package com.lansadex.lib_base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter

object AdapterUtils {
    /** ViewPager2 的页面适配器：共 count 页，第 position 页由 create 生成 */
    fun createViewPagerAdapter(fragment: Fragment, count: Int, create: (Int) -> Fragment): FragmentStateAdapter =
        object : FragmentStateAdapter(fragment) {
            override fun getItemCount() = count
            override fun createFragment(position: Int) = create(position)
        }

    fun createViewPagerAdapter(activity: FragmentActivity, count: Int, create: (Int) -> Fragment): FragmentStateAdapter =
        object : FragmentStateAdapter(activity) {
            override fun getItemCount() = count
            override fun createFragment(position: Int) = create(position)
        }

    /** The holder [createBindingAdapter] binds an item with: its binding, typed. */
    class BindingHolder<VB : ViewBinding>(val binding: VB) {
        val context: Context get() = binding.root.context
    }

    /** Inflates the item binding VB (its static inflate(LayoutInflater, ViewGroup, boolean)) for [parent]. */
    inline fun <reified VB : ViewBinding> getBinding(parent: ViewGroup): VB = getBinding(VB::class.java, parent)

    /** Inflates the binding class [type] (its static inflate(LayoutInflater, ViewGroup, boolean)) for [parent]. */
    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> getBinding(type: Class<VB>, parent: ViewGroup): VB =
        type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, LayoutInflater.from(parent.context), parent, false) as VB

    /** A list adapter of T whose items are VB, bound by [bind]. */
    inline fun <T, reified VB : ViewBinding> createBindingAdapter(crossinline bind: (BindingHolder<VB>, T) -> Unit): BindingRvAdapter<T, VB> =
        object : BindingRvAdapter<T, VB>() {
            override fun getItemBinding(parent: ViewGroup): ViewBinding = getBinding<VB>(parent)
            override fun onBind(binding: VB, item: T, position: Int) = bind(BindingHolder(binding), item)
        }
}
