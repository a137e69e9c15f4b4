/*
 * Lists puzzle layouts as small PuzzleView previews in a RecyclerView. refreshData swaps in the
 * layouts and the optional preview bitmaps and redraws every row. A tap passes that row's layout
 * and position to the listener set by setOnItemClickListener.
 */
package com.lansadex.lib_base.adapter

import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lansadex.lib_base.recycler.dp
import com.xiaopo.flying.puzzle.PuzzleLayout
import com.xiaopo.flying.puzzle.PuzzleView

/** 拼图布局列表：每项是该布局的小预览(给了 previews 时填入这些图片)，点击交出布局和位置 */
class PuzzleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var layouts = listOf<PuzzleLayout>()
    private var previews: List<Bitmap>? = null
    private var listener: ((PuzzleLayout, Int) -> Unit)? = null

    fun refreshData(layouts: List<PuzzleLayout>, previews: List<Bitmap>?) {
        this.layouts = layouts
        this.previews = previews
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (PuzzleLayout, Int) -> Unit) {
        this.listener = listener
    }

    override fun getItemCount() = layouts.size

    /**
     * Each row is a bare PuzzleView, 56dp square with an 8dp end margin; dp here uses the system
     * display density.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        PuzzleView(parent.context).apply {
            val size = 56f.dp.toInt()
            layoutParams = ViewGroup.MarginLayoutParams(size, size).apply { marginEnd = 8f.dp.toInt() }
            setPiecePadding(2f)
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView as PuzzleView
        view.puzzleLayout = layouts[position]
        // When previews are given, every row receives the same bitmaps; with null, only the layout
        // itself is set.
        previews?.let { view.addPieces(it) }
        view.setOnClickListener { listener?.invoke(layouts[position], position) }
    }
}
