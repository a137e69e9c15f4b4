package com.lansadex.module_beiwanglu.ui

import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.module_beiwanglu.adapter.BeiWangLuGroupAdapter
import com.lansadex.module_beiwanglu.data.BeiWangLuRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * 按月分组：生成 List<Pair<月,List<记录>>>，通过 setNewData 交给 Adapter
 */
internal class BeiWangLuFragmentInitViewClosure7(
    private val adapter: BeiWangLuGroupAdapter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BeiWangLuRepository.allRecords.collectLatest {
            val groupedRecords = it.groupBy { item ->
                DateTimeUtils.toDateTime(item.date, "yyyy年MM月")
            }.mapValues { entry ->
                entry.value.sortedByDescending { DateTimeUtils.toDateTime(it.date, "yyyy年MM月dd日") }
            }.toList().sortedByDescending { pair ->
                pair.first  // 按月分组键降序
            }
            // 将分组后的数据提交给适配器
            adapter.setNewData(groupedRecords)
        }
    }
}
