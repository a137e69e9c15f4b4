/*
 * Checks on a real RecyclerView under Robolectric that a binding adapter with an empty layout
 * shows one placeholder row, and that adding data replaces that row rather than inserting beside
 * it.
 */
package com.lansadex.lib_base

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.module_beiwanglu.R
import com.lansadex.module_beiwanglu.databinding.ItemBeiwangluBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** What the lists rest on: the binding adapter's rows. */
@RunWith(RobolectricTestRunner::class)
class ListRulesTest {
    @Test
    fun rowsAddedToAnEmptyListReplaceItsEmptyRow() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = AdapterUtils.createBindingAdapter<String, ItemBeiwangluBinding> { holder, item -> holder.binding.itemContent.text = item }
        adapter.setEmptyView(R.layout.item_beiwanglu_empty)
        val rv = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(rv)
        // Idling the main looper lets the RecyclerView lay out its rows before the children are
        // counted.
        shadowOf(Looper.getMainLooper()).idle()
        // The list is empty, so its one child is the empty layout row.
        assertEquals(1, rv.childCount)
        adapter.addData(listOf("a", "b"))
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly two children that read back as a and b mean no empty row was left alongside
        // them.
        assertEquals(listOf("a", "b"), List(rv.childCount) { ItemBeiwangluBinding.bind(rv.getChildAt(it)).itemContent.text.toString() })
    }
}
