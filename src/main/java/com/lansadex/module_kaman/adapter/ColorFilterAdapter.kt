/*
 * Shows, for each filter, a preview image loaded with Glide, the filter's title and a marker
 * visible only for the selected position.
 */
package com.lansadex.module_kaman.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvSelectAdapter
import com.lansadex.lib_base.recycler.showOrHide
import com.lansadex.module_kaman.GpuFilterUtils
import com.lansadex.module_kaman.databinding.ItemColorFilterBinding

/** 滤镜列表：每项是当前图片的预览、滤镜标题和选中标记；头部(原图)由调用方设置 */
class ColorFilterAdapter : BindingRvSelectAdapter<Uri, ItemColorFilterBinding>() {
    override fun getItemBinding(parent: ViewGroup) =
        ItemColorFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun onBind(holder: BaseBindingHolder, item: Uri) {
        val binding = holder.getBinding<ItemColorFilterBinding>()
        val position = holder.bindingAdapterPosition
        Glide.with(binding.itemImg).load(item).into(binding.itemImg)
        // Titles are indexed from the first filter row: with a header set, adapter position 1 maps
        // to title 0; without one, position 0 does.
        binding.itemIndex.text = GpuFilterUtils.filterTitle[position - if (headView != 0) 1 else 0]
        binding.itemSelect.showOrHide(isSelected(position))
    }
}
