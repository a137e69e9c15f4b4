// Stand-in for the puzzle library's layout (com.xiaopo.flying.puzzle, no puzzle library is served): the pieces' areas.
package com.xiaopo.flying.puzzle

import android.graphics.RectF

/** The areas of a collage, each as fractions (0..1) of the puzzle view's width and height. */
class PuzzleLayout(val areas: List<RectF>) {
    val areaCount get() = areas.size
}
