/*
 * Base activity that builds its view from the binding inflater passed to the constructor, then
 * calls initView. It also offers coroutine launchers tied to the activity's lifecycle, plus
 * loading, toast and tip dialogs. The dialog and toast helpers post to the UI thread, so
 * background coroutines can call them directly. statusBarPadding at the end of the file is shared
 * with BaseFragment.
 */
package com.lansadex.lib_base.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.sc.lib_ad.loadInformationFlowAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 页面基类：用 ViewBinding 建立视图后调用 [initView]，并提供协程、加载框和提示。
 */
abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding>(
    private val inflater: (LayoutInflater) -> VB,
    private val viewModelClass: Class<VM>? = null
) : AppCompatActivity() {

    /**
     * Set in onCreate before initView runs; because it is lateinit, reading it earlier throws.
     */
    lateinit var binding: VB

    /**
     * Created on first use and scoped to this activity; it stays null when no ViewModel class was
     * passed.
     */
    protected val mViewModel: VM? by lazy { viewModelClass?.let { ViewModelProvider(this)[it] } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflater(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    abstract fun initView()

    /**
     * Jobs run on lifecycleScope and are cancelled when the activity is destroyed.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = lifecycleScope.launch(block = block)

    fun launchIO(block: suspend CoroutineScope.() -> Unit): Job = lifecycleScope.launch(Dispatchers.IO, block = block)

    fun launchMain(block: suspend CoroutineScope.() -> Unit): Job = lifecycleScope.launch(Dispatchers.Main, block = block)

    suspend fun <T> withMain(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Main, block)

    suspend fun <T> withCPU(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Default, block)

    fun showLoading(text: String = "加载中...") = runOnUiThread { WaitDialog.show(text) }

    fun showLoading(text: String, progress: Float) = runOnUiThread { WaitDialog.show(text, progress) }

    fun stopLoading() = runOnUiThread { WaitDialog.dismiss() }

    fun showToast(text: String) = runOnUiThread { Toast.makeText(this, text, Toast.LENGTH_SHORT).show() }

    fun showSuccess(text: String) = runOnUiThread { TipDialog.show(text, WaitDialog.TYPE.SUCCESS) }

    fun showError(text: String) = runOnUiThread { TipDialog.show(text, WaitDialog.TYPE.ERROR) }

    /** 给顶部视图加上状态栏高度的内边距 */
    fun setTopView(view: View) = statusBarPadding(view)

    fun setRootStatusBarPadding() = statusBarPadding(binding.root)

    fun initInformationFlowAd(ad: ViewGroup) = loadInformationFlowAd(ad)
}

internal fun statusBarPadding(view: View) {
    // The original top padding is captured once. Each insets dispatch then sets top to that value
    // plus the status bar height instead of adding again, so 16px of padding and a 24px bar give
    // 40px every time.
    val top = view.paddingTop
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        v.updatePadding(top = top + insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
        // Insets are returned unconsumed so that child views still receive them.
        insets
    }
}
