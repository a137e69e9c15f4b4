/*
 * Fills each list row from one memo: its content, plus a label joining its kind and date. Taps
 * open a voice or text dialog, or a delete dialog, and the constructor's coroutine scope is passed
 * on to every dialog.
 */
package com.lansadex.module_beiwanglu.adapter

import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.module_beiwanglu.DialogHelper
import com.lansadex.module_beiwanglu.data.BeiWangLu
import com.lansadex.module_beiwanglu.databinding.ItemBeiwangluBinding
import kotlinx.coroutines.CoroutineScope

/**
 * BeiWangLuAdapter用于显示备忘录列表的适配器
 *
 * @param scope 协程作用域，用于异步操作
 */
class BeiWangLuAdapter(private val scope: CoroutineScope) :
    BindingRvAdapter<BeiWangLu, ItemBeiwangluBinding>() {


    /**
     * 绑定数据到视图
     *
     * @param binding 视图绑定对象
     * @param item 当前项数据
     * @param position 当前项位置
     */
    override fun onBind(binding: ItemBeiwangluBinding, item: BeiWangLu, position: Int) {
        binding.itemContent.text = item.content
        // The label puts "语音" or "文本" before the date in month-day form, so a voice memo reads
        // like "语音备忘录・03月05日".
        binding.itemTypeDate.text = "${if (item.isAudio) "语音" else "文本"}备忘录・${DateTimeUtils.toDateTime(item.date, "MM月dd日")}"

        // Each bind sets new listeners that capture this row's current item, so a recycled row
        // acts on the memo it now shows.
        binding.root.setOnClickListener {
            // 显示相应的对话框
            if (item.isAudio) {
                DialogHelper.showVoiceMemoDialog(binding.root.context, item, scope)
            } else {
                DialogHelper.showTextMemoDialog(binding.root.context, item, scope)
            }
        }
        // Despite the view's name, this button opens the delete dialog, not an editor.
        binding.itemEdit.setOnClickListener {
            // 显示删除对话框
            DialogHelper.showDeleteDialog(binding.root.context, item, scope)
        }
    }
}
