/*
 * Maps a list position to a GPUImage filter: filterTitle gives the ten titles in order, and
 * setFilter applies the filter at the same index to a GPUImage.
 */
package com.lansadex.module_kaman

import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter

/** 滤镜：第 index 个标题对应第 index 个 GPUImage 滤镜 */
object GpuFilterUtils {
    /**
     * Each entry holds a factory rather than a filter, so every setFilter call gets a fresh filter
     * instance; the last three pass fixed strength arguments to their filters.
     */
    private val filters = listOf<Pair<String, () -> GPUImageFilter>>(
        "黑白" to { GPUImageGrayscaleFilter() },
        "怀旧" to { GPUImageSepiaToneFilter() },
        "反色" to { GPUImageColorInvertFilter() },
        "素描" to { GPUImageSketchFilter() },
        "浮雕" to { GPUImageEmbossFilter() },
        "卡通" to { GPUImageToonFilter() },
        "暗角" to { GPUImageVignetteFilter() },
        "明亮" to { GPUImageBrightnessFilter(0.2f) },
        "对比" to { GPUImageContrastFilter(1.5f) },
        "鲜艳" to { GPUImageSaturationFilter(1.8f) },
    )

    val filterTitle = filters.map { it.first }

    /**
     * An index outside 0..9 throws IndexOutOfBoundsException, so callers must offset any header
     * row first.
     */
    fun setFilter(index: Int, gpuImage: GPUImage) = gpuImage.setFilter(filters[index].second())
}
