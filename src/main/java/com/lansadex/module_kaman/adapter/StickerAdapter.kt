/*
 * Shows each sticker's image in a list, loaded with Glide from the sticker URL prefix.
 */
package com.lansadex.module_kaman.adapter

import com.bumptech.glide.Glide
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.module_kaman.Constants
import com.lansadex.module_kaman.databinding.ItemStickerBinding
import com.lansadex.module_kaman.model.local.entity.StickerEntity

/** 贴纸列表：图片来自贴纸服务器，点击交出 StickerEntity(setOnClickListener) */
class StickerAdapter : BindingRvAdapter<StickerEntity, ItemStickerBinding>() {
    override fun onBind(binding: ItemStickerBinding, item: StickerEntity, position: Int) {
        // For example, img "a.png" loads from the server base URL followed by sticker/a.png.
        Glide.with(binding.itemImg).load(Constants.STICKER_URL + item.img).into(binding.itemImg)
    }
}
