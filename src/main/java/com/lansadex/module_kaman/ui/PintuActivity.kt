/*
 * Lets the user pick images, arranges them in a switchable puzzle layout view and saves the
 * rendered view as an image. initView wires the buttons, configures the puzzle view, fills a
 * horizontal list of layouts, then opens a dialog that forces a first image pick. Picked media are
 * kept in selectData to preselect them when the picker reopens, and are decoded into imgList,
 * which is re-added to the view whenever a layout is chosen. pieceSize follows the chosen layout's
 * area count and caps how many images the picker allows. Saving draws the view into a bitmap and
 * writes it on the IO dispatcher once storage permission is held.
 */
package com.lansadex.module_kaman.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.lansadex.lib_base.adapter.PuzzleAdapter
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.utils.MediaUtils
import com.lansadex.lib_base.utils.PicSelector
import com.lansadex.lib_base.utils.PictureSelectorUtils
import com.lansadex.lib_base.utils.PuzzleUtils
import com.lansadex.lib_base.utils.permission.PermissionUtils
import com.lansadex.module_kaman.databinding.ActivityPingtuBinding
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PintuActivity :
    BaseActivity<BaseViewModel, ActivityPingtuBinding>(ActivityPingtuBinding::inflate) {

    /**
     * Starts at 2 and is replaced by each chosen layout's areaCount; used as the picker's maximum
     * count.
     */
    private var pieceSize = 2

    /**
     * Decoded bitmaps in the order they were picked.
     */
    private val imgList = arrayListOf<Bitmap>()

    private val selectData = arrayListOf<MediaUtils.MediaFile>()

    /**
     * Stays true until the first successful pick; cancelling the picker before then closes the
     * activity.
     */
    private var isFirst = true

    override fun initView() {
        setTopView(binding.titleBar)

        initButton()
        initPuzzle()
        initAdapter()
        showTip()
    }


    override fun onResume() {
        super.onResume()
        // The flow ad is loaded on every resume and only destroyed in onDestroy.
        loadInformationFlowAd(this, binding.ad)
    }

    private fun showTip() {
        // The dialog is not cancelable, so the user must either pick an image or leave the screen.
        MessageDialog.show("提示", "请选择一张图片后继续!", "选择", "退出")
            .setOkButtonClickListener { messageDialog, v ->
                messageDialog.hide()
                selectPicture()
                false
            }
            .setCancelButtonClickListener { baseDialog, v ->
                finish()
                false
            }.isCancelable = false
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd(this)
    }


    private fun initButton() {
        binding.titleBar.setRightTextClick {
            save()
        }

        binding.btnRePicker.setOnClickListener {
            selectPicture()
        }
    }

    private fun initAdapter() {
        binding.rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        val adapter = PuzzleAdapter()

        binding.rv.adapter = adapter

        adapter.refreshData(PuzzleUtils.getAllPuzzleLayouts(), null)

        adapter.setOnItemClickListener { layout, i ->
            pieceSize = layout.areaCount
            binding.puzzle.puzzleLayout = layout

            // Only a hint: the pieces are still added. For example, a layout with 4 areas and 2
            // picked images shows "supports 4, selected 2".
            if (imgList.size < pieceSize) {
                ToastUtils.showShort("该布局支持${pieceSize}个图片,当前已选${imgList.size}个图片\n可点击底部按钮选择图片")
            }

            binding.puzzle.addPieces(imgList)
        }

    }

    private fun initPuzzle() {
        // Gives the view a starting layout before any image is picked.
        binding.puzzle.puzzleLayout = PuzzleUtils.getPuzzleLayout(0, 0, 0)
        binding.puzzle.isTouchEnable = true  // 允许拼图内容触摸
        binding.puzzle.setLineSize(4)  // 拼图块分割线粗度
        binding.puzzle.lineColor = Color.BLACK  // 拼图块原始状态下分割线颜色
        binding.puzzle.selectedLineColor = Color.BLACK // 拼图块选中状态下分割线颜色
        binding.puzzle.handleBarColor = Color.BLACK // 拼图块翻转等操作助手条颜色
        binding.puzzle.setAnimateDuration(300) // 拼图块交换动画时间
        binding.puzzle.setPiecePadding(10f) // 拼图块间距
        binding.puzzle.setPieceRadian(20f) // 拼图块圆弧阈值
        binding.puzzle.isNeedDrawOuterLine = false // 拼图块外部是否绘制线条
        binding.puzzle.isNeedDrawLine = false // 拼图块内部交界处是否绘制分割线
    }

    private fun save() {
        // Clears the piece currently being handled and redraws before the capture.
        binding.puzzle.clearHandling()
        binding.puzzle.invalidate()

        // The bitmap matches the view's current size; a 1080x1080 view gives a 1080x1080 ARGB_8888
        // bitmap of about 4.7 MB.
        val b = Bitmap.createBitmap(binding.puzzle.width, binding.puzzle.height, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        binding.puzzle.draw(c)

        saveDrawingBoard(b)

    }

    private fun selectPicture() {
        PicSelector.Build(this)
            .maxNum(pieceSize)
            .setSelectedData(selectData.map { it.realPath })
            .selectType(PictureSelectorUtils.SelectType.Image)
            .setResultsListener {
                // A new result replaces the previous selection entirely instead of appending to
                // it.
                selectData.clear()
                selectData.addAll(it)
                imgList.clear()

                imgList.addAll(it.map { m -> BitmapFactory.decodeFile(m.realPath) })
                // Old pieces are removed first so the view shows only the new images.
                binding.puzzle.clearPieces()

                binding.puzzle.addPieces(imgList)
                isFirst = false
            }
            .setCancelListener {
                if (isFirst) finish()
            }
            .build()
    }

    private fun saveDrawingBoard(bitmap: Bitmap) {
        lifecycleScope.launch {
            // The wait dialog and the save run only after storage permission is available.
            PermissionUtils.doOnHasStoragePermission(this@PintuActivity) {
                WaitDialog.show("保存中...")
                lifecycleScope.launch(Dispatchers.IO) {
                    // The callback dismisses the wait dialog and reports success or failure with a
                    // tip dialog.
                    MediaUtils.saveBitmap(this@PintuActivity, bitmap) { isSave, uri ->
                        WaitDialog.dismiss()
                        if (isSave) {
                            TipDialog.show("保存成功!!!", WaitDialog.TYPE.SUCCESS)
                        } else {
                            TipDialog.show("保存失败", WaitDialog.TYPE.ERROR)
                        }
                    }
                }
            }
        }
    }
}
