/*
 * Builds the memo module's dialogs: an add menu, text and voice memo viewers, a delete
 * confirmation and a date picker. Each one is built the same way through DialogBuilder (no
 * horizontal margin, full-screen height, ShapeDrawable(0) background) with a view-binding layout
 * wired up in onBind2. Deletions go through BeiWangLuRepository.removeRecord inside the caller's
 * CoroutineScope. The voice viewer owns one MediaPlayManager for as long as the dialog lives. The
 * date picker returns its choice as a formatted string through a callback.
 */
package com.lansadex.module_beiwanglu

import android.content.Context
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.lib_base.utils.MediaPlayManager
import com.lansadex.lib_base.widget.ShapeDrawable
import com.lansadex.lib_dialog.dialog.DialogBuilder
import com.lansadex.module_beiwanglu.data.BeiWangLu
import com.lansadex.module_beiwanglu.data.BeiWangLuRepository
import com.lansadex.module_beiwanglu.databinding.DialogBeiwangluAddBinding
import com.lansadex.module_beiwanglu.databinding.DialogBeiwangluDeleteBinding
import com.lansadex.module_beiwanglu.databinding.DialogBeiwangluTextBinding
import com.lansadex.module_beiwanglu.databinding.DialogBeiwangluVoiceBinding
import com.lansadex.module_beiwanglu.databinding.DialogDatePickerBinding
import com.lansadex.module_beiwanglu.ui.TextMemoActivity
import com.lansadex.module_beiwanglu.ui.VoiceMemoActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * 弹窗工具类
 */
object DialogHelper {

    /**
     * 展示新增选项弹窗
     */
    fun showAddDialog(context: Context) {
        DialogBuilder(context)
            .setMarginHorizontal(0)
            .setFullScreenHeight(true)
            .setBackground(ShapeDrawable(0))
            .createCustomDialogBuilder<DialogBeiwangluAddBinding>()
            .onBind2 { binding, dialog ->
                binding.tvClose.setOnClickListener { dialog.dismiss() }
                // The activity is started before the dialog closes, so the given context must be
                // able to start activities; the voice button below works the same way.
                binding.stText.setOnClickListener {
                    context.goActivity(TextMemoActivity::class.java)
                    dialog.dismiss()
                }
                binding.stVoice.setOnClickListener {
                    context.goActivity(VoiceMemoActivity::class.java)
                    dialog.dismiss()
                }
            }
            .show()
    }

    /**
     * 展示文字备忘录弹窗
     * @param beiWangLu 备忘录数据
     */
    fun showTextMemoDialog(context: Context, beiWangLu: BeiWangLu, scope: CoroutineScope) {
        DialogBuilder(context)
            .setMarginHorizontal(0)
            .setFullScreenHeight(true)
            .setBackground(ShapeDrawable(0))
            .createCustomDialogBuilder<DialogBeiwangluTextBinding>()
            .onBind2 { binding, dialog ->
                binding.etContent.setText(beiWangLu.content)
                // The pattern zero-pads, so 5 March 2024 shows as 2024年03月05日, unlike the unpadded
                // string that showDatePicker returns.
                binding.tvDate.text = DateTimeUtils.toDateTime(beiWangLu.date, "yyyy年MM月dd日")
                binding.tvDelete.setOnClickListener {
                    // The dialog closes only after removeRecord returns. If the scope is cancelled
                    // or the call throws, dismiss is skipped and the dialog stays open.
                    scope.launch {
                        BeiWangLuRepository.removeRecord(beiWangLu)
                        dialog.dismiss()
                    }
                }
            }.show()
    }

    /**
     * 展示语音备忘录弹窗
     * @param beiWangLu 备忘录数据
     */
    fun showVoiceMemoDialog(context: Context, beiWangLu: BeiWangLu, scope: CoroutineScope) {
        // A new player is made for each dialog, and setup runs only when the memo has an audio
        // path; when audioPath is null, setup is skipped.
        val mediaManager = MediaPlayManager()
        beiWangLu.audioPath?.let { mediaManager.setup(it) }
        DialogBuilder(context)
            .setMarginHorizontal(0)
            .setFullScreenHeight(true)
            .setBackground(ShapeDrawable(0))
            .createCustomDialogBuilder<DialogBeiwangluVoiceBinding>()
            .onBind2 { binding, dialog ->
                mediaManager.onPreparedListener = {
                    binding.tvDuration.text = DateTimeUtils.toTime(it)
                }
                // This resets the play icon when playback ends on its own, matching the toggle
                // done in the play click handler.
                mediaManager.onCompletionListener = {
                    binding.ivPlay.isSelected = false
                }
                // Content and date are filled the same way as in showTextMemoDialog.
                binding.etContent.setText(beiWangLu.content)
                binding.tvDate.text = DateTimeUtils.toDateTime(beiWangLu.date, "yyyy年MM月dd日")

                binding.tvDelete.setOnClickListener {
                    // This follows the same ordering as the text memo delete: dismiss waits for
                    // the removal.
                    scope.launch {
                        BeiWangLuRepository.removeRecord(beiWangLu)
                        dialog.dismiss()
                    }
                }
                binding.ivPlay.setOnClickListener {
                    // The selected state is flipped before playOrPause, so the icon shows the
                    // state the user asked for.
                    it.isSelected = !it.isSelected
                    mediaManager.playOrPause()
                }
            }.createDialog().apply {
                // 弹窗关闭时释放播放器
                setOnDismissListener {
                    // The player is stopped before it is released. Using createDialog instead of
                    // show is what lets this dismiss listener be attached, so any way of closing
                    // the dialog frees the player.
                    mediaManager.stop()
                    mediaManager.release()
                }
            }.show()
    }

    /**
     * 展示删除确认弹窗
     */
    fun showDeleteDialog(context: Context, beiWangLu: BeiWangLu, scope: CoroutineScope) {
        DialogBuilder(context)
            .setMarginHorizontal(0)
            .setFullScreenHeight(true)
            .setBackground(ShapeDrawable(0))
            .createCustomDialogBuilder<DialogBeiwangluDeleteBinding>()
            .onBind2 { binding, dialog ->
                binding.tvOk.setOnClickListener {
                    scope.launch {
                        // This confirm path is the same as the delete buttons in the viewers:
                        // remove, then close.
                        BeiWangLuRepository.removeRecord(beiWangLu)
                        dialog.dismiss()
                    }
                }
                binding.tvCancel.setOnClickListener { dialog.dismiss() }
            }
            .show()
    }

    /**
     * 展示日期选择弹窗，确认后以 "yyyy年M月d日" 的形式回调选中的日期
     * @param timestamp 初始选中的时间，为空时取当前时间
     */
    fun showDatePicker(context: Context, timestamp: Long? = null, callBack: (String) -> Unit) {
        // A null timestamp falls back to the current time.
        val calendar = Calendar.getInstance().apply { timeInMillis = timestamp ?: System.currentTimeMillis() }
        val year = calendar.get(Calendar.YEAR)
        // Calendar months start at zero, so March is read as 2 and becomes 3 here, the form the
        // month wheel and the result string use.
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        DialogBuilder(context)
            .setMarginHorizontal(0)
            .setFullScreenHeight(true)
            .setBackground(ShapeDrawable(0))
            .createCustomDialogBuilder<DialogDatePickerBinding>()
            .onBind2 { binding, dialog ->
                binding.wheelYear.apply {
                    // The year wheel's positions start at 1970, so position is year minus 1970;
                    // for example, 2024 gives position 54, and the range runs to 1000 years past
                    // the start year.
                    setYearFrame(1970, year + 1000)
                    setSelectedItemPosition(year - 1970, false)
                }
                binding.wheelMonth.setSelectedMonth(month)
                binding.wheelDay.apply {
                    // The day wheel is given the year and month so its day list matches the
                    // starting month.
                    setYearAndMonth(year, month)
                    setSelectedDay(day)
                }
                // These listeners keep the day wheel in step with later year and month changes;
                // the selected data is cast to Int.
                binding.wheelYear.setOnItemSelectedListener { _, data, _ -> binding.wheelDay.year = data as Int }
                binding.wheelMonth.setOnItemSelectedListener { _, data, _ -> binding.wheelDay.month = data as Int }
                binding.tvCancel.setOnClickListener { dialog.dismiss() }
                binding.tvOk.setOnClickListener {
                    // The string is built from the wheels' current values, not the initial ones,
                    // and is unpadded: 2024, 3 and 5 give 2024年3月5日.
                    callBack.invoke("${binding.wheelYear.currentYear}年${binding.wheelMonth.currentMonth}月${binding.wheelDay.currentDay}日")
                    dialog.dismiss()
                }
            }.show()
    }

}
