/*
 * Fixed straight-cut puzzle layouts, with a lookup by area count and index.
 */
package com.lansadex.lib_base.utils

import android.graphics.RectF
import com.xiaopo.flying.puzzle.PuzzleLayout

/** 拼图布局：由直线分割的 2 到 4 块 */
object PuzzleUtils {
    /**
     * Every four values form one RectF: left, top, right and bottom as fractions of the whole. The
     * first layout is two side-by-side halves.
     */
    private fun layout(vararg a: Float) = PuzzleLayout(a.toList().chunked(4).map { RectF(it[0], it[1], it[2], it[3]) })

    fun getAllPuzzleLayouts() = listOf(
        layout(0f, 0f, .5f, 1f, .5f, 0f, 1f, 1f),
        layout(0f, 0f, 1f, .5f, 0f, .5f, 1f, 1f),
        layout(0f, 0f, 1f / 3, 1f, 1f / 3, 0f, 2f / 3, 1f, 2f / 3, 0f, 1f, 1f),
        layout(0f, 0f, 1f, 1f / 3, 0f, 1f / 3, 1f, 2f / 3, 0f, 2f / 3, 1f, 1f),
        layout(0f, 0f, .5f, 1f, .5f, 0f, 1f, .5f, .5f, .5f, 1f, 1f),
        layout(0f, 0f, .5f, .5f, .5f, 0f, 1f, .5f, 0f, .5f, .5f, 1f, .5f, .5f, 1f, 1f),
    )

    /** 第 type 类(0：直线分割，只有这一类)中 size + 2 块的第 theme 种布局 */
    fun getPuzzleLayout(type: Int, size: Int, theme: Int): PuzzleLayout {
        require(type == 0) { "only straight layouts" }
        // The layouts are built from 2, 2, 3, 3, 3 and 4 rectangles; a theme past the end of the
        // filtered list throws IndexOutOfBoundsException.
        return getAllPuzzleLayouts().filter { it.areaCount == size + 2 }[theme]
    }
}
