/*
 * Builds the text panel of the image editor. Two selectable lists offer five size icons and seven
 * colors, and their clicks update size and color values that the closures in initView capture. The
 * add button turns the typed text into a TextSticker and posts it as a StickerEvent on the default
 * EventBus. Listeners are set before the data is loaded, and the first item of each list is then
 * selected and used as the default.
 */
package com.lansadex.module_kaman.ui.edit.page

import android.text.Layout
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.graphics.toColorInt
import androidx.viewbinding.ViewBinding

import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvSelectAdapter
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.recycler.showOrHide
import com.lansadex.lib_base.widget.sticker.TextSticker
import com.lansadex.module_kaman.R
import com.lansadex.module_kaman.databinding.FragmentTextBinding
import com.lansadex.module_kaman.databinding.ItemTextColorBinding
import com.lansadex.module_kaman.databinding.ItemTextSizeBinding
import com.lansadex.module_kaman.ui.edit.ImageEditModel
import com.lansadex.module_kaman.ui.edit.event.StickerEvent

import org.greenrobot.eventbus.EventBus

class WenziFragment : BaseFragment<ImageEditModel, FragmentTextBinding>(FragmentTextBinding::inflate) {
    override fun initView() {
        // Starts at 16, the value position 0 would give, so the size default agrees with the first
        // icon being selected; tapping the third icon (position 2) gives 48.
        var selSize = 16f
        // The 0 is never used as a color; it is replaced by the first color once the data is
        // loaded.
        var selColor = 0

        val sizeAdapter = getSizeAdapter()
        val colorAdapter = getColorAdapter()
        binding.rvSize.adapter = sizeAdapter;
        binding.rvColor.adapter = colorAdapter;

        // Each size step is a multiple of 16
        sizeAdapter.setOnClickListener2 { _, position ->
            selSize = 16f * (position + 1)
        }

        // The Int passed to this listener becomes the sticker color.
        colorAdapter.setOnClickListener {
            selColor = it
        }

        // Data must be loaded before the selection and data[0] calls below, because an empty list
        // would leave index 0 out of range.
        initAdapterData(sizeAdapter, colorAdapter)

        sizeAdapter.setSelectItem(0)
        colorAdapter.setSelectItem(0)
        // Index 0 holds black, so without a tap stickers are black and match the selected swatch.
        selColor = colorAdapter.data[0]

        binding.btnAdd.setOnClickListener {
            val text = binding.et.text.toString()
            // Empty or whitespace-only input shows a toast and posts nothing.
            if (text.isBlank()) {
                showToast("请先输入文字")
                return@setOnClickListener
            }
            // Setting min and max text size to the same selSize leaves resizeText no range, so the
            // chosen size is the one applied.
            val textSticker = TextSticker(requireContext()).setText(text).setTextColor(selColor)
                .setTextAlign(Layout.Alignment.ALIGN_CENTER)
                .setMinTextSize(selSize)
                .setMaxTextSize(selSize)
                .resizeText()
            EventBus.getDefault().post(StickerEvent(textSticker))
        }
    }

    /**
     * List order defines positions 0 to 4, which the size listener maps to sizes 16 to 80.
     */
    private fun initAdapterData(sizeAdapter: BindingRvSelectAdapter<Int, ItemTextSizeBinding>, colorAdapter: BindingRvSelectAdapter<Int, ItemTextColorBinding>) {
        val sizeData = listOf(
            R.mipmap.icon_wenzi_zihao1,
            R.mipmap.icon_wenzi_zihao2,
            R.mipmap.icon_wenzi_zihao3,
            R.mipmap.icon_wenzi_zihao4,
            R.mipmap.icon_wenzi_zihao5
        )
        sizeAdapter.setNewData(sizeData)
        val colorData = listOf(
            "#000000".toColorInt(),
            "#FFFFFF".toColorInt(),
            "#ED312D".toColorInt(),
            "#FFD124".toColorInt(),
            "#2EC66B".toColorInt(),
            "#6435BB".toColorInt(),
            "#00EFFE".toColorInt()
        )
        colorAdapter.setNewData(colorData)
    }

    private fun getColorAdapter() = object : BindingRvSelectAdapter<Int, ItemTextColorBinding>() {
        override fun onBind(holder: BaseBindingHolder, t: Int) {
            // Selection is looked up by the holder's current adapter position, and it drives the
            // itemSelect marker.
            val selected = isSelected(holder.bindingAdapterPosition)

            // Each item value is a color int and is painted as the swatch background.
            holder.getBinding<ItemTextColorBinding>().itemColor.setBackgroundColor(t)
            holder.getBinding<ItemTextColorBinding>().itemSelect.showOrHide(selected)
        }

        override fun getItemBinding(parent: ViewGroup): ViewBinding =
            ItemTextColorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }


    private fun getSizeAdapter() = object : BindingRvSelectAdapter<Int, ItemTextSizeBinding>() {
        override fun onBind(holder: BaseBindingHolder, t: Int) {
            val selected = isSelected(holder.bindingAdapterPosition)

            // Here each item value is a mipmap resource id, not a size.
            holder.getBinding<ItemTextSizeBinding>().itemSizeImg.setImageResource(t)
            holder.getBinding<ItemTextSizeBinding>().itemSelect.showOrHide(selected)
        }

        override fun getItemBinding(parent: ViewGroup): ViewBinding =
            ItemTextSizeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
