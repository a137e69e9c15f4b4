/*
 * Holds the rows of a RecyclerView list in data and makes one row view per element from a
 * ViewBinding. When data is empty and an empty layout id is set, the list shows a single row of
 * that layout instead, with view type EMPTY; getItemCount, getItemViewType and onBindViewHolder
 * all ask showEmpty for this. Item bindings come from getItemBinding, which subclasses may
 * override. onBindViewHolder attaches the click listener before handing the row to onBind.
 */
package com.lansadex.lib_base.adapter.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.adapter.listener.OnItemClickListener
import java.lang.reflect.ParameterizedType

/**
 * 以 ViewBinding 为条目的列表适配器；条目的 binding 默认由泛型参数 VB 的 inflate 生成。
 * 数据为空时可显示 [setEmptyView] 指定的空布局。
 */
abstract class BindingRvAdapter<T, VB : ViewBinding> : RecyclerView.Adapter<BaseBindingHolder>() {

    val data = mutableListOf<T>()
    private var emptyLayout = 0
    private var emptyBinder: ((View) -> Unit)? = null
    private var clickListener: ((T) -> Unit)? = null

    fun setNewData(list: List<T>?) {
        data.clear()
        list?.let { data.addAll(it) }
        notifyDataSetChanged()
    }

    fun addData(list: List<T>) {
        val start = data.size
        // 空布局占着的一行被数据替换
        val replacesEmpty = showEmpty()
        data.addAll(list)
        // When the empty row was showing, a range insert of list.size rows would not account for
        // that row going away, so the whole list is refreshed instead. For example, adding two
        // items to an empty list with an empty layout goes from one row to two.
        if (replacesEmpty) notifyDataSetChanged() else notifyItemRangeInserted(start, list.size)
    }

    fun setEmptyView(@LayoutRes layoutId: Int) {
        emptyLayout = layoutId
    }

    fun bindEmpty(binder: (View) -> Unit) {
        emptyBinder = binder
    }

    fun setOnClickListener(listener: (T) -> Unit) {
        clickListener = listener
    }

    fun setOnClickListener(listener: OnItemClickListener<T>) = setOnClickListener { item: T -> listener.onItemClick(item) }

    private fun showEmpty() = data.isEmpty() && emptyLayout != 0

    /**
     * One row for the empty layout, otherwise one per element; zero when data is empty and no
     * empty layout is set.
     */
    override fun getItemCount() = if (showEmpty()) 1 else data.size

    override fun getItemViewType(position: Int) = if (showEmpty()) EMPTY else 0

    /** 生成条目的 binding，默认调用 VB 的 inflate(LayoutInflater, ViewGroup, boolean) */
    @Suppress("UNCHECKED_CAST")
    open fun getItemBinding(parent: ViewGroup): ViewBinding {
        // Walks up from the concrete class to the superclass declared as BindingRvAdapter<T, VB>,
        // so a subclass of a subclass still finds VB. Type argument 1 is VB, and it must be a
        // concrete class rather than a type variable for the cast to work.
        var type = javaClass.genericSuperclass
        var cls: Class<*> = javaClass
        while (type !is ParameterizedType || type.rawType != BindingRvAdapter::class.java) {
            cls = cls.superclass
            type = cls.genericSuperclass
        }
        return AdapterUtils.getBinding(type.actualTypeArguments[1] as Class<ViewBinding>, parent)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingHolder {
        if (viewType == EMPTY) {
            val view = LayoutInflater.from(parent.context).inflate(emptyLayout, parent, false)
            // Wraps the inflated empty layout as a binding whose root is that view.
            return BaseBindingHolder { view }
        }
        return BaseBindingHolder(getItemBinding(parent))
    }

    override fun onBindViewHolder(holder: BaseBindingHolder, position: Int) {
        if (getItemViewType(position) == EMPTY) {
            emptyBinder?.invoke(holder.itemView)
            return
        }
        val item = data[position]
        // The listener captures the item bound at this time.
        clickListener?.let { listener -> holder.itemView.setOnClickListener { listener(item) } }
        onBind(holder, item)
    }

    open fun onBind(holder: BaseBindingHolder, item: T) {
        onBind(holder.getBinding(), item, holder.bindingAdapterPosition)
    }

    open fun onBind(binding: VB, item: T, position: Int) {}

    private companion object {
        const val EMPTY = -1
    }
}
