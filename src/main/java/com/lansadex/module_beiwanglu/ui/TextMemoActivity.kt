/*
 * Screen for writing a text memo: the date label starts at today, can be changed with a date
 * picker, and on save its text is parsed back into a timestamp and stored with the typed content
 * before the screen closes.
 */
package com.lansadex.module_beiwanglu.ui

import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.module_beiwanglu.DialogHelper
import com.lansadex.module_beiwanglu.data.BeiWangLuRepository
import com.lansadex.module_beiwanglu.databinding.ActivityBeiwangluTextBinding

class TextMemoActivity : BaseActivity<BaseViewModel,
        ActivityBeiwangluTextBinding>(ActivityBeiwangluTextBinding::inflate) {
    override fun initView() {

        // Save parses the label with this same pattern, so the label text must keep this format.
        binding.tvDate.text = DateTimeUtils.toDateTime(System.currentTimeMillis(), "yyyy年MM月dd日")

        binding.tvDate.setOnClickListener {
            DialogHelper.showDatePicker(this) {
                binding.tvDate.text = it
            }
        }
        binding.tvSave.setOnClickListener {
            val text = binding.etContent.text.toString()
            // Empty or whitespace-only input shows a toast and stores nothing.
            if (text.isBlank()) {
                showToast("请输入内容")
                return@setOnClickListener
            }

            // finish runs only after addRecord returns, so the screen closes once the record is
            // written.
            launchIO {
                val timestamp = DateTimeUtils.toTimestamp(binding.tvDate.text.toString(), "yyyy年MM月dd日")
                BeiWangLuRepository.addRecord(text, timestamp)
                finish()
            }
        }

        // 初始化信息流广告
        initInformationFlowAd(binding.ad)
    }
}
