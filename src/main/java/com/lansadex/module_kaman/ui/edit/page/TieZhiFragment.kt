/*
 * Builds a screen whose pager holds four TieZhiChildPage instances, each given its index under the
 * key "position". Swiping is off, and a tab strip linked to the pager gives each tab a custom
 * inflated view labelled from a fixed list.
 */
package com.lansadex.module_kaman.ui.edit.page

import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.putData
import com.lansadex.module_kaman.databinding.FragmentHuanfaxingBinding
import com.lansadex.module_kaman.databinding.KamanItemTabBinding
import com.google.android.material.tabs.TabLayoutMediator

class TieZhiFragment :
    BaseFragment<BaseViewModel, FragmentHuanfaxingBinding>(FragmentHuanfaxingBinding::inflate) {
    override fun initView() {
        initTabLayout()
    }

    private fun initTabLayout() {
        binding.viewPager.adapter = AdapterUtils.createViewPagerAdapter(this, 4) { position ->
            TieZhiChildPage().putData { putInt("position", position) }
        }
        // With swiping turned off, pages change only through the tab strip.
        binding.viewPager.isUserInputEnabled = false
        TabLayoutMediator(binding.tab, binding.viewPager) { tab, position ->
            val content = KamanItemTabBinding.inflate(layoutInflater)
            // The four labels match the page count of four passed above, so positions 0 to 3 each
            // have a label.
            content.tv.text = listOf("\u70ed\u95e8", "\u4e0a\u65b0", "\u63a8\u8350", "\u5168\u90e8")[position]
            tab.customView = content.root
        }.attach()
    }
}
