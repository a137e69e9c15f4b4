/*
 * Shows the video edit screen, where each of four feature tiles passes the current context and one
 * VideoEditFeature value to VideoEditRouteUtils.route2Feature when tapped.
 */
package com.lansadex.module_video_edit

import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_video_edit.databinding.FragmentVideoEditBinding

class VideoEditFragment : BaseFragment<BaseViewModel, FragmentVideoEditBinding>(FragmentVideoEditBinding::inflate) {
    override fun initView() {
        setTopView(binding.tvTitle)
        // requireContext() is evaluated at tap time, so it throws if the fragment is detached;
        // tiles 1 to 4 follow the enum's declaration order.
        binding.layoutFeature1.setOnClickListener {
            VideoEditRouteUtils.route2Feature(requireContext(), VideoEditFeature.VideoReverse)
        }
        binding.layoutFeature2.setOnClickListener {
            VideoEditRouteUtils.route2Feature(requireContext(), VideoEditFeature.VideoSpeed)
        }
        binding.layoutFeature3.setOnClickListener {
            VideoEditRouteUtils.route2Feature(requireContext(), VideoEditFeature.VideoMerge)
        }
        binding.layoutFeature4.setOnClickListener {
            VideoEditRouteUtils.route2Feature(requireContext(), VideoEditFeature.VideoSticker)
        }
    }
}
