/*
 * Shows one horizontal page of stickers read from the local sticker database and turns a tapped
 * sticker into an event. The page index from the arguments selects one slice of a shuffled sticker
 * list, and the list is rebuilt whenever the database flow emits. A tap downloads the sticker
 * image, decodes it into a Drawable and posts it on the default EventBus wrapped in a
 * DrawableSticker.
 */
package com.lansadex.module_kaman.ui.edit.page

import android.graphics.drawable.Drawable
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.widget.sticker.DrawableSticker
import com.lansadex.lib_net.old.common.RetrofitUtils
import com.lansadex.module_kaman.Constants
import com.lansadex.module_kaman.adapter.StickerAdapter
import com.lansadex.module_kaman.databinding.FragmentRvBinding
import com.lansadex.module_kaman.model.local.db.StickerDatabase
import com.lansadex.module_kaman.model.remote.api.BaseUrlService
import com.lansadex.module_kaman.ui.edit.event.StickerEvent
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import kotlin.random.Random

class TieZhiChildPage :
    BaseFragment<BaseViewModel, FragmentRvBinding>(FragmentRvBinding::inflate) {
    private companion object {
        /**
         * Held in the companion, so every page in the process shuffles with the same seed and the
         * pages' slices do not overlap.
         */
        val seed = Random.nextLong()
    }

    override fun initView() {
        // Missing arguments throw here; a missing key falls back to page 0.
        val position = arguments?.getInt("position", 0)!!

        binding.root.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        val adapter = StickerAdapter()
        adapter.setOnClickListener {
            lifecycleScope.launch {
                showLoading()
                try {
                    val service = RetrofitUtils.getRetrofitStringBuilder(Constants.BASE_URL)
                        .build().create(BaseUrlService::class.java)

                    // The body stream is closed by use once the Drawable has been decoded from it.
                    service.getUrl(Constants.STICKER_URL + it.img).byteStream().use { stream ->
                        val drawable = Drawable.createFromStream(stream, it.idx.toString())
                        stopLoading()
                        EventBus.getDefault().post(StickerEvent(DrawableSticker(drawable)))
                    }
                } catch (e: Throwable) {
                    // Any failure in building the service, downloading or decoding ends here.
                    TipDialog.show("\u56fe\u7247\u4e0b\u8f7d\u9519\u8bef!", WaitDialog.TYPE.ERROR)
                }
            }
        }
        binding.root.adapter = adapter
        val dao = StickerDatabase.getInstance(requireContext()).stickerDao()
        lifecycleScope.launch {
            // collectLatest cancels an unfinished block when the database emits again.
            dao.getAllFlow().collectLatest {
                // Shuffle the stickers (in the same order on every page) and split them into one chunk per tab page
                val result = it.shuffled(Random(seed)).chunked(maxOf(it.size / 4, 1))
                // With 10 stickers the chunk size is 10/4 = 2, giving five chunks; with 3 stickers
                // the size is 1, so position 3 gets an empty list.
                adapter.setNewData(result.getOrElse(position) { emptyList() })
            }
        }
    }
}
