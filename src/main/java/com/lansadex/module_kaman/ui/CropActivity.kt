/*
 * Lets the user pick one image and save it either cropped to a chosen ratio or oval, or left
 * whole. A prompt opens the picker at start, and the chosen image loads into both the crop view
 * and the plain image view. The `showCrop` flag records which view is on screen, and save()
 * renders that view. The list header switches to the plain view, while each list item switches
 * back to the crop view and applies new crop options. An information-flow ad loads on every resume
 * and is destroyed with the screen.
 */
package com.lansadex.module_kaman.ui

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.drawToBitmap
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvSelectAdapter
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.hide
import com.lansadex.lib_base.recycler.show
import com.lansadex.lib_base.utils.LoggerUtils
import com.lansadex.lib_base.utils.MediaUtils
import com.lansadex.lib_base.utils.PicSelector
import com.lansadex.lib_base.utils.PictureSelectorUtils
import com.lansadex.lib_base.utils.permission.PermissionUtils
import com.lansadex.module_kaman.R
import com.lansadex.module_kaman.databinding.ActivityCropBinding
import com.lansadex.module_kaman.databinding.ItemCropHeadBinding
import com.lansadex.module_kaman.databinding.ItemCropType2Binding
import com.kongzue.dialogx.dialogs.MessageDialog
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

class CropActivity : BaseActivity<BaseViewModel, ActivityCropBinding>(
    ActivityCropBinding::inflate
) {
    /**
     * True while the crop view is shown. Only showCrop() and hideCrop() change it, and save()
     * reads it to choose between the cropped bitmap and a drawing of the plain view.
     */
    private var showCrop: Boolean = true

    override fun initView() {
        setRootStatusBarPadding()
        binding.rv.adapter = getAdapter()

        binding.titleBar.setRightTextClick {
            save()
        }

        binding.btnRePicker.setOnClickListener {
            selectPicture()

        }

        // Runs last, so the adapter and click handlers are ready before the picker can return an
        // image.
        showTip()

    }

    /**
     * Set only after the picker returns an image. It blocks saving until then and decides whether
     * cancelling the picker closes the screen.
     */
    private var hasImg = false


    override fun onResume() {
        super.onResume()
        // Placed in onResume, so the ad loads again each time the screen returns to the
        // foreground, not just once.
        loadInformationFlowAd(ad = binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd()

    }

    private fun save() {
        if (hasImg) {
            val bitmap = if (showCrop) {
                binding.ivCrop.getCroppedImage()
            } else {
                // drawToBitmap captures the view as it is laid out. The saved size is therefore
                // the view's on-screen size, not the source image's resolution.
                binding.ivNor.drawToBitmap()
            }
            if (bitmap != null) {
                // The bitmap is built before the permission check, so the saved image matches what
                // was on screen when the user tapped save.
                PermissionUtils.doOnHasStoragePermission(activity = this, done = {
                    launchIO {
                        showLoading()
                        // 保存图片
                        MediaUtils.saveBitmap(this@CropActivity, bitmap) { success, _ ->
                            if (success) {
                                // 显示成功信息
                                showSuccess("保存成功")
                            } else {
                                // 显示失败信息
                                showError("保存失败")
                            }
                        }
                    }
                })
            } else {
                // Reached when the chosen view yields no bitmap, for example when the crop view
                // has no image loaded.
                showToast("裁剪失败")
                LoggerUtils.e("bitmap为空")
            }
        } else {
            showToast("请先选择图片")
        }

    }

    /**
     * Holds an icon resource id and a label. Data-class equality lets the click handler match the
     * tapped item against entries of `list` by value.
     */
    data class AdapterData(val src: Int, val string: String)

    private fun getAdapter(): BindingRvSelectAdapter<AdapterData, ItemCropType2Binding> {
        val adapter = object : BindingRvSelectAdapter<AdapterData, ItemCropType2Binding>() {
            override fun onBind(holder: BaseBindingHolder, item: AdapterData) {
                holder.binding as ItemCropType2Binding
                holder.binding.itemImg.setImageResource(item.src)
                holder.binding.itemText.text = item.string
                // The label's selected state follows the adapter's selection at this position, so
                // it updates whenever items are rebound.
                holder.binding.itemText.isSelected = isSelected(holder.bindingAdapterPosition)
            }

            override fun getItemBinding(parent: ViewGroup): ItemCropType2Binding {
                return ItemCropType2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
        }
        /**
         * The header is not part of `list`. It acts as the option to keep the image uncropped.
         */
        adapter.headView = R.layout.item_crop_head
        /**
         * Kept so item clicks can deselect the header label. It stays null until the header is
         * bound, hence the safe call.
         */
        var headText: TextView? = null
        adapter.bindHeader {
            val b = ItemCropHeadBinding.bind(it)
            headText = b.itemText

            b.root.setOnClickListener {
                hideCrop()
                // Clears item selections so the header and a ratio item are never shown as
                // selected together.
                adapter.clearSelections()
                b.itemText.isSelected = true
            }
        }
        /**
         * The order matters because the click handler matches entries by index. "自由" at index 0
         * has no branch, so it gets default options with no fixed ratio.
         */
        val list = listOf(
            AdapterData(R.mipmap.crop_pic_ziyou, "自由"),
            AdapterData(R.mipmap.crop_pic_1to1, "1:1"),
            AdapterData(R.mipmap.crop_pic_2to3, "2:3"),
            AdapterData(R.mipmap.crop_pic_3to2, "3:2"),
            AdapterData(R.mipmap.crop_pic_3to4, "3:4"),
            AdapterData(R.mipmap.crop_pic_4to3, "4:3"),
            AdapterData(R.mipmap.crop_pic_9to16, "9:16"),
            AdapterData(R.mipmap.crop_pic_16to9, "16:9"),
            AdapterData(R.mipmap.icon_caijian_yuanxin, "圆"),
        )
        adapter.setOnClickListener {
            headText?.isSelected = false
            showCrop()
            // Fresh options on every click, so a ratio fixed by an earlier choice does not carry
            // over. For example, tapping "1:1" and then "自由" frees the ratio again.
            val options = CropImageOptions()
            when (it) {
                list[1] -> {
                    options.cropShape = CropImageView.CropShape.RECTANGLE
                    options.fixAspectRatio = true
                    options.aspectRatioX = 1
                    options.aspectRatioY = 1
                }

                list[2] -> {
                    options.cropShape = CropImageView.CropShape.RECTANGLE
                    options.fixAspectRatio = true
                    options.aspectRatioX = 2
                    options.aspectRatioY = 3
                }

                list[3] -> {
                    options.cropShape = CropImageView.CropShape.RECTANGLE
                    options.fixAspectRatio = true
                    options.aspectRatioX = 3
                    options.aspectRatioY = 2
                }

                list[4] -> {
                    options.cropShape = CropImageView.CropShape.RECTANGLE
                    options.fixAspectRatio = true
                    options.aspectRatioX = 3
                    options.aspectRatioY = 4
                }

                list[5] -> {
                    options.cropShape = CropImageView.CropShape.RECTANGLE
                    options.fixAspectRatio = true
                    options.aspectRatioX = 4
                    options.aspectRatioY = 3
                }

                list[6] -> {
                    options.cropShape = CropImageView.CropShape.RECTANGLE
                    options.fixAspectRatio = true
                    options.aspectRatioX = 9
                    options.aspectRatioY = 16
                }

                list[7] -> {
                    options.cropShape = CropImageView.CropShape.RECTANGLE
                    options.fixAspectRatio = true
                    options.aspectRatioX = 16
                    options.aspectRatioY = 9
                }

                // Only the shape and the fixed flag are set here. The ratio values stay at the
                // CropImageOptions defaults.
                list[8] -> {
                    options.cropShape = CropImageView.CropShape.OVAL
                    options.fixAspectRatio = true
                }
            }
            binding.ivCrop.setImageCropOptions(options)
        }
        adapter.newData = list
        /**
         * This only marks index 1 as selected. The click listener does not run, so the crop view
         * keeps its own options until the user taps an item.
         */
        adapter.setSelectItem(1)
        return adapter
    }

    fun hideCrop() {
        showCrop = false
        binding.ivCrop.hide()
        binding.ivNor.show()
    }

    private fun showCrop() {
        showCrop = true
        binding.ivCrop.show()
        binding.ivNor.hide()
    }

    private fun showTip() {
        // Without an image there is nothing to work on, so the only paths are picking an image or
        // leaving. Non-cancelable blocks dismissing the dialog any other way.
        MessageDialog.show("提示", "请选择一张图片后继续!", "选择", "退出")
            .setOkButtonClickListener { _, _ ->
                selectPicture()
                false
            }.setCancelButtonClickListener { _, _ ->
                finish()
                false
            }.isCancelable = false

    }

    private fun selectPicture() {
        PicSelector.Build(this).isSingleMode(true).selectType(PictureSelectorUtils.SelectType.Image).setResultListener {
            val uri = Uri.parse(it.uriPath)
            // Both views get the same image, so switching between crop and plain mode needs no
            // reload.
            binding.ivCrop.setImageUriAsync(uri)
            binding.ivNor.setImageURI(uri)
            hasImg = true
            // A new pick always returns to crop mode, even if the header was chosen before.
            showCrop()
        }.setCancelListener {
            // Cancelling closes the screen only on the first pick. Cancelling a later re-pick
            // keeps the current image.
            if (!hasImg) finish()
        }.build()
    }

}
