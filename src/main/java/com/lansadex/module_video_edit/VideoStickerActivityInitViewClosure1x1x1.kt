package com.lansadex.module_video_edit

import com.lansadex.lib_base.adapter.AdapterUtils
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.CoroutineScope

internal class VideoStickerActivityInitViewClosure1x1x1(
    private val activity: VideoStickerActivity, private val classify: List<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding.viewPager.adapter = AdapterUtils.createViewPagerAdapter(activity, classify.size) { index ->
            StickerPage.new(classify[index])
        }
        TabLayoutMediator(activity.binding.tabLayout, activity.binding.viewPager) { tab, index -> tab.text = classify[index] }.attach()

        activity.initStickerView()
    }
}
