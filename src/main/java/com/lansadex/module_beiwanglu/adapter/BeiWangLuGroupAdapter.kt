/*
 * Each group row shows its label string and fills a nested RecyclerView with that group's entries,
 * using a new inner adapter that shares this adapter's coroutine scope.
 */
package com.lansadex.module_beiwanglu.adapter

import android.graphics.Color
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.recycler.dp
import com.lansadex.module_beiwanglu.DividerItemDecoration
import com.lansadex.module_beiwanglu.data.BeiWangLu
import com.lansadex.module_beiwanglu.databinding.ItemBeiwangluGroupBinding
import kotlinx.coroutines.CoroutineScope

class BeiWangLuGroupAdapter(private val scope: CoroutineScope) :
    BindingRvAdapter<Pair<String, List<BeiWangLu>>, ItemBeiwangluGroupBinding>() {
    override fun onBind(
        binding: ItemBeiwangluGroupBinding,
        item: Pair<String, List<BeiWangLu>>,
        position: Int
    ) {
        binding.itemDate.text = item.first
        // A fresh inner adapter is made on every bind, so a recycled row never keeps the previous
        // group's list.
        val beiWangLuAdapter = BeiWangLuAdapter(scope)
        binding.itemRvData.apply {
            setHasFixedSize(true)
            // Rows are recycled, so this count check stops a second divider from stacking up on
            // each rebind.
            if (itemDecorationCount == 0) addItemDecoration(
                DividerItemDecoration(
                    Color.parseColor("#EBEBEB"),
                    size = 1f.dp
                )
            )
            adapter = beiWangLuAdapter
        }
        beiWangLuAdapter.setNewData(item.second)
    }
}
