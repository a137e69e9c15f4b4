/*
 * Shows a horizontal strip of filter previews for the image being edited and writes the chosen
 * filter index to the activity-scoped edit model. The strip is rebuilt from the model's uri flow.
 */
package com.lansadex.module_kaman.ui.edit.page

import android.net.Uri
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_kaman.GpuFilterUtils
import com.lansadex.module_kaman.R
import com.lansadex.module_kaman.adapter.ColorFilterAdapter
import com.lansadex.module_kaman.databinding.FragmentLvjingBinding
import com.lansadex.module_kaman.ui.edit.ImageEditModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LvJingFragment :
    BaseFragment<BaseViewModel, FragmentLvjingBinding>(FragmentLvjingBinding::inflate) {

    lateinit var adapter: ColorFilterAdapter
    /**
     * Scoped to the host activity, so its state outlives this fragment.
     */
    private val viewModel: ImageEditModel by activityViewModels()


    override fun initView() {
        binding.rv
            .setLayoutManager(LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false))
        adapter = ColorFilterAdapter().apply {
            setHeadView(R.layout.item_faxing_head)
            setHeaderSpanSize(1)
            setHeaderClickListener {
                // The header sets index -1 and clears item highlights, so no filter item stays
                // marked.
                viewModel.updateFilterIndex(-1)
                clearSelections()
            }
            // Positions count the header, so item position 1 maps to filter index 0.
            setOnClickListener2 { _, pos ->
                viewModel.updateFilterIndex(pos - 1)
            }
        }
        binding.rv.setAdapter(adapter)
        // Without an item animator, refreshed items are redrawn without change animations.
        binding.rv.setItemAnimator(null)

        lifecycleScope.launch {
            viewModel
                .uri
                .collectLatest {
                    // Uri.EMPTY means no image yet; the strip then keeps its earlier items.
                    if (it != Uri.EMPTY) {
                        // one preview item of the current image per available filter
                        val list = ArrayList<Uri>()
                        for (i in GpuFilterUtils.filterTitle) {
                            list.add(it)
                        }
                        adapter.setNewData(list)
                    }
                }
        }

    }


}
