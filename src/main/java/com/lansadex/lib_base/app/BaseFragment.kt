/*
 * Base fragment that inflates its binding in onCreateView and calls initView once the view exists.
 * Its coroutine helpers use the view lifecycle's scope, so jobs stop when the view is destroyed.
 * The dialog and toast helpers post through the host activity's UI thread.
 */
package com.lansadex.lib_base.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.kongzue.dialogx.dialogs.WaitDialog
import com.sc.lib_ad.loadInformationFlowAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fragment 基类：用 ViewBinding 建立视图后调用 [initView]。
 */
abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding>(
    private val inflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {

    lateinit var binding: VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = this.inflater(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    abstract fun initView()

    /**
     * viewLifecycleOwner throws outside the view's lifetime, so call these only between
     * onCreateView and onDestroyView.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewLifecycleOwner.lifecycleScope.launch(block = block)

    fun launchIO(block: suspend CoroutineScope.() -> Unit): Job =
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO, block = block)

    fun launchMain(block: suspend CoroutineScope.() -> Unit): Job =
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main, block = block)

    suspend fun <T> withMain(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Main, block)

    /**
     * requireActivity throws if the fragment is not attached to an activity.
     */
    fun showLoading(text: String = "加载中...") = requireActivity().runOnUiThread { WaitDialog.show(text) }

    fun stopLoading() = requireActivity().runOnUiThread { WaitDialog.dismiss() }

    fun showToast(text: String) =
        requireActivity().runOnUiThread { Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show() }

    /**
     * Applies the same status bar padding as BaseActivity.
     */
    fun setTopView(view: View) = statusBarPadding(view)

    fun initInformationFlowAd(ad: ViewGroup) = loadInformationFlowAd(ad)
}
