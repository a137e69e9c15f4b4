/*
 * Shows memo records in a list driven by a week calendar: all records grouped by month for the
 * current day, or one chosen day's records otherwise. initView wires the add dialog, week paging
 * and today buttons, then a calendar selection listener. One shared job holds the coroutine that
 * collects a repository flow into the adapter. It is cancelled before each new launch, so only one
 * flow feeds the list at a time. Before any selection, an initial job loads the month-grouped
 * view.
 */
package com.lansadex.module_beiwanglu.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.allen.library.shape.ShapeTextView
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.module_beiwanglu.DialogHelper
import com.lansadex.module_beiwanglu.R
import com.lansadex.module_beiwanglu.adapter.BeiWangLuGroupAdapter
import com.lansadex.module_beiwanglu.data.BeiWangLuRepository
import com.lansadex.module_beiwanglu.databinding.FragmentBeiwangluBinding
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest

class BeiWangLuFragment : BaseFragment<BaseViewModel, FragmentBeiwangluBinding>(FragmentBeiwangluBinding::inflate) {
    /**
     * The running collector coroutine; it is replaced each time the selection changes and by the
     * initial load.
     */
    private var job: Job? = null

    override fun initView() {
        setTopView(binding.tvTitle)
        val adapter = BeiWangLuGroupAdapter(lifecycleScope)
        with(adapter) {
            setEmptyView(R.layout.item_beiwanglu_empty)
            // The empty placeholder has its own add button that opens the same dialog as the
            // header button.
            bindEmpty {
                val addButton: ShapeTextView = it.findViewById(R.id.item_add)
                addButton.setOnClickListener {
                    DialogHelper.showAddDialog(requireContext())
                }
            }
        }
        binding.rv.adapter = adapter
        // The header starts on the current time, in the same pattern the selection listener uses.
        binding.tvDate.text = DateTimeUtils.toDateTime(System.currentTimeMillis(), "yyyy年MM月dd日")
        binding.tvAdd.setOnClickListener {
            DialogHelper.showAddDialog(requireContext())
        }
        binding.ivPrevWeek.setOnClickListener {
            binding.calendarView.scrollToPre(true)
        }
        binding.ivNextWeek.setOnClickListener {
            binding.calendarView.scrollToNext(true)
        }
        binding.tvToday.setOnClickListener {
            binding.calendarView.scrollToCurrent()
        }
        binding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar) {}

            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                // The today shortcut is hidden when the selected day already is today.
                binding.tvToday.visibility = if (calendar.isCurrentDay) View.GONE else View.VISIBLE
                binding.tvDate.text = DateTimeUtils.toDateTime(calendar.timeInMillis, "yyyy年MM月dd日")
                // Cancelling first stops the previous flow from overwriting the adapter after the
                // new selection's data arrives.
                job?.cancel()
                job = launch {
                    // Today shows every record, while any other day shows only that date's
                    // records.
                    if (calendar.isCurrentDay) {
                        BeiWangLuRepository.allRecords.collectLatest {
                            adapter.setNewData(
                                it.groupBy { beiWangLu ->
                                    DateTimeUtils.toDateTime(
                                        beiWangLu.date,
                                        "yyyy年MM月"
                                    )
                                }.map {
                                    // Records in a month are ordered by their zero-padded day
                                    // string, so string order matches calendar order. Kotlin's
                                    // sort is stable, so same-day records keep their repository
                                    // order.
                                    it.key to it.value.sortedByDescending { beiWangLu ->
                                        DateTimeUtils.toDateTime(
                                            beiWangLu.date,
                                            "yyyy年MM月dd日"
                                        )
                                    }
                                }
                                    .sortedByDescending { pair -> pair.first }
                            )
                        }
                    } else {
                        BeiWangLuRepository.getRecordsByDate(
                            calendar.year,
                            calendar.month,
                            calendar.day
                        ).collectLatest {
                            // Records are sorted by raw date first. groupBy keeps first-seen key
                            // order, so the day groups come out newest first.
                            adapter.setNewData(
                                it.sortedByDescending { beiWangLu ->
                                    beiWangLu.date
                                }.groupBy { beiWangLu ->
                                    DateTimeUtils.toDateTime(
                                        beiWangLu.date,
                                        "yyyy年MM月dd日"
                                    )
                                }.map { it.key to it.value }
                            )
                        }
                    }
                }
            }
        })
        // This is the first load before any calendar callback. It builds month pairs with
        // mapValues and toList, the same shape as the today branch.
        job?.cancel()
        // 按月分组：生成 List<Pair<月,List<记录>>>，通过 setNewData 交给 Adapter
        job = launch {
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
        // The ad container in the layout is handed to the base class helper.
        initInformationFlowAd(binding.ad)
    }
}
