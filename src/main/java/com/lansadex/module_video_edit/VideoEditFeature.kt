/*
 * Names the four video editing features that the edit screen routes to.
 */
package com.lansadex.module_video_edit

enum class VideoEditFeature {
    VideoReverse,
    VideoSpeed,
    VideoMerge,
    VideoSticker
}
