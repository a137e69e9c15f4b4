/*
 * Shows a list of six photo-editing feature cards, opens the matching editor screen when one is
 * tapped, and hosts an information-flow ad. initView builds an adapter that binds each CardData to
 * an item layout, attaches it to the recycler view and fills it with a fixed list. A tap passes
 * the card's XiuTuFeature to route, which picks the target activity. The ad is loaded into the ad
 * container on each resume and destroyed with the fragment.
 */
package com.lansadex.module_kaman_player2

import androidx.annotation.DrawableRes
import androidx.viewbinding.ViewBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.recycler.showOrHide
import com.lansadex.module_kaman.ui.CropActivity
import com.lansadex.module_kaman.ui.PintuActivity
import com.lansadex.module_kaman.ui.edit.ImageEditActivity
import com.lansadex.module_kaman.ui.edit.PTuMode
import com.lansadex.module_kaman_player2.databinding.Player2FragmentXiutuBinding
import com.lansadex.module_kaman_player2.databinding.Player2KamanItemBinding
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

class XiuTuFragment : BaseFragment<BaseViewModel, Player2FragmentXiutuBinding>(Player2FragmentXiutuBinding::inflate) {

    override fun initView() {

        val adapter = object : BindingRvAdapter<CardData, Player2KamanItemBinding>() {
            // Inflates without attaching to parent, since the RecyclerView adds the item view
            // itself.
            override fun getItemBinding(parent: ViewGroup): ViewBinding {
                return Player2KamanItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }

            override fun onBind(
                holder: BaseBindingHolder,
                item: CardData
            ) {
                // The cast holds because getItemBinding always creates a Player2KamanItemBinding
                // for this adapter.
                val binding = holder.binding as Player2KamanItemBinding
                binding.itemTitle.text = item.title
                binding.itemDesc.text = item.desc
                binding.itemTitlePinyin.text = item.pinyin
                binding.itemIcon.showOrHide(item.showIcon)
                // Cards without an iconId skip setImageResource, so a recycled view may keep an
                // earlier icon. This has no visible effect here because every such card also has
                // showIcon false, which hides that view.
                item.iconId?.let { binding.itemIcon.setImageResource(it) }
            }
        }

        // The callback receives the tapped CardData, and only its feature is used to decide where
        // to navigate.
        adapter.setOnClickListener {
            route(it.xiuTuFeature)
        }

        binding.rv.adapter = adapter

        // A fixed list of six entries. The first three show an icon: two share one drawable and
        // the third uses another. The last three hide the icon.
        adapter.setNewData(
            listOf(
                CardData(
                    title = "抠图",
                    desc = "一键智能抠图",
                    pinyin = "KOU TU",
                    xiuTuFeature = XiuTuFeature.KouTu,
                    showIcon = true,
                    iconId = R.mipmap.player2_kaman_icon_hot
                ),
                CardData(
                    title = "滤镜",
                    desc = "多种美颜滤镜",
                    pinyin = "LV JING",
                    xiuTuFeature = XiuTuFeature.LVJing,
                    showIcon = true,
                    iconId = R.mipmap.player2_kaman_icon_hot
                ),
                CardData(
                    title = "贴纸",
                    desc = "趣味个性贴纸",
                    pinyin = "TIE ZHI",
                    xiuTuFeature = XiuTuFeature.TieZhi,
                    showIcon = true,
                    iconId = R.mipmap.player2_kaman_icon_new
                ),
                CardData(
                    title = "文字",
                    desc = "添加趣味文字",
                    pinyin = "WEN ZI",
                    xiuTuFeature = XiuTuFeature.WenZi,
                    showIcon = false
                ),
                CardData(
                    title = "裁剪",
                    desc = "随心自由裁剪",
                    pinyin = "CAI JIAN",
                    xiuTuFeature = XiuTuFeature.CaiJian,
                    showIcon = false
                ),
                CardData(
                    title = "拼图",
                    desc = "拼出完美图片",
                    pinyin = "PIN TU",
                    xiuTuFeature = XiuTuFeature.PinTu,
                    showIcon = false
                ),
            )
        )

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ad after the base teardown, pairing with the load done in onResume.
        destroyInformationFlowAd()
    }

    override fun onResume() {
        super.onResume()
        // Because this runs in onResume, a new ad load is requested every time the fragment
        // returns to the foreground, not just once.
        loadInformationFlowAd(binding.ad)
    }

    /**
     * Four features open ImageEditActivity with the matching PTuMode. Crop and puzzle start their
     * own activities with no extra arguments. A new XiuTuFeature value needs a branch here, or its
     * card cannot route anywhere.
     */
    private fun route(xiuTuFeature: XiuTuFeature) {
        when(xiuTuFeature) {
            XiuTuFeature.KouTu -> ImageEditActivity.start(requireContext(), PTuMode.KouTu)
            XiuTuFeature.LVJing -> ImageEditActivity.start(requireContext(), PTuMode.LvJing)
            XiuTuFeature.TieZhi -> ImageEditActivity.start(requireContext(), PTuMode.TieZhi)
            XiuTuFeature.WenZi -> ImageEditActivity.start(requireContext(), PTuMode.WenZi)
            XiuTuFeature.CaiJian -> goActivity(CropActivity::class.java)
            XiuTuFeature.PinTu -> goActivity(PintuActivity::class.java)
        }
    }

    /**
     * Holds everything one card needs. title, desc and pinyin are display text, and iconId matters
     * only when showIcon is true.
     */
    data class CardData(
        val title: String,
        val desc: String,
        val pinyin: String,
        val xiuTuFeature: XiuTuFeature,
        val showIcon: Boolean = false,
        @DrawableRes val iconId: Int? = null
    )

    /**
     * Links a card to its destination in route. The order here does not affect the order of the
     * cards, which comes from the list in initView.
     */
    enum class XiuTuFeature {
        KouTu, LVJing, TieZhi, WenZi, CaiJian, PinTu,
    }

}
