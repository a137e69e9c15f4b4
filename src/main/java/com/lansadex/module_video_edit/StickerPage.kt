/*
 * Fragment that shows the stickers of one category from the Room database and passes the URL of a
 * tapped sticker to the hosting VideoStickerActivity. new stores the category in the arguments.
 * initView reads it, loads the rows in a coroutine, shows the first page on the main thread, and
 * then adds further pages from the same list as the refresh layout asks for more.
 */
package com.lansadex.module_video_edit

import com.bumptech.glide.Glide
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.adapter.listener.OnItemClickListener
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.constants.ModuleConstants
import com.lansadex.lib_base.recycler.putData
import com.lansadex.lib_base.recycler.takeAndRemove
import com.lansadex.module_video_edit.databinding.ItemVideoStickerBinding
import com.lansadex.module_video_edit.databinding.VideoeditingStickerPageBinding

class StickerPage :
    BaseFragment<BaseViewModel, VideoeditingStickerPageBinding>(VideoeditingStickerPageBinding::inflate) {
    companion object {
        /**
         * A getter, so the base URL is read again on each use; image URLs are this prefix plus the
         * row's img.
         */
        private val STICKER_URL get() = ModuleConstants.baseUrl + "resource/common/tiezhi2/"

        fun new(classify: String): StickerPage =
            StickerPage().putData { putString("classify", classify) }
    }

    private var activity: VideoStickerActivity? = null

    override fun initView() {
        // The cast throws if the fragment is hosted by any other activity.
        activity = requireActivity() as VideoStickerActivity
        // The default category applies when the page was created without new.
        val classfy = requireArguments().getString("classify", "头饰")

        val stickerAdapter = AdapterUtils.createBindingAdapter<StickerEntity, ItemVideoStickerBinding> { holder, data ->
            Glide.with(holder.context).load(STICKER_URL + data.img).into(holder.binding.itemImg)
        }

        stickerAdapter.setOnClickListener(OnItemClickListener { data ->
            activity?.addSticker("$STICKER_URL${data.img}")
        })

        binding.rv.adapter = stickerAdapter

        launch {
            // Copied into a mutable list so that later pages can be taken from it.
            val data = StickerDatabase.getInstance().stickerDao().getDataByClassify(classfy).toMutableList()

            withMain {
                // stickers are shown in pages of 12, the rest is loaded on demand
                stickerAdapter.setNewData(data.takeAndRemove(12))
                // Registered only after the first page is shown, so a load-more request always
                // works on the remaining rows.
                binding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
                    if (data.isNotEmpty()) {
                        stickerAdapter.addData(data.takeAndRemove(12))
                        refreshLayout.finishLoadMore()
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
            }
        }
    }

    override fun onDetach() {
        // Cleared so that a click arriving after detach does not reach the old activity.
        activity = null
        super.onDetach()
    }
}
