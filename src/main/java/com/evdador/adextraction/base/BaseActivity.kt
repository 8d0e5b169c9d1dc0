/*
 * Base activity for screens that use view binding, with inflation delegated to
 * ActivityBindingDelegate. Before inflating, it pins the font scale to 1 and, through reflection,
 * restores the display's initial densityDpi. It then sets up the status bar and calls initView,
 * initListener and initData in that order. It also reports pause and resume to the analytics
 * agent, and it creates on first use one message dialog and one loading dialog, which it then
 * reuses.
 */
package com.evdador.adextraction.base

import android.content.Context
import android.os.Bundle
import android.view.Display
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.ActivityBinding
import com.dylanc.viewbinding.base.ActivityBindingDelegate
import com.evdador.adextraction.databinding.LayoutTitleBinding
import com.evdador.adextraction.ui.dialog.LoadingDialog
import com.evdador.adextraction.ui.dialog.TipMsgDialog
import com.evdador.adextraction.utils.AppUtil
import com.evdador.adextraction.utils.StatusBarUtils
import com.umeng.analytics.MobclickAgent
import java.lang.reflect.Method

/**
 * Subclasses implement the three init hooks; the binding is already inflated when the hooks run.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(),
    ActivityBinding<VB> by ActivityBindingDelegate() {

    private var alertDialog: TipMsgDialog? = null
    protected var loadingDialog: LoadingDialog? = null

    abstract fun initView()
    abstract fun initListener()
    abstract fun initData()

    /**
     * 防止字体被放大
     */
    override fun attachBaseContext(newBase: Context) {
        // The configuration is changed before the context is created, so this activity's resources
        // ignore the system font size; for example, a system scale of 1.3 becomes 1.
        val configuration = newBase.resources.configuration
        //字体设置为手机默认大小
        configuration.fontScale = 1f
        val createConfigurationContext = newBase.createConfigurationContext(configuration)
        super.attachBaseContext(createConfigurationContext)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the layout is inflated, so the views are measured with the restored density.
        resetDensity(this)
        setContentViewWithBinding()
        StatusBarUtils.setStatusBar(
            this, false, false
        )
        initView()
        initListener()
        initData()
    }

    // 通过反射读取默认显示器的初始densityDpi，失败返回-1
    private fun getInitialDensity(): Int {
        try {
            val mainClass = Class.forName("android.view.WindowManagerGlobal")
            val mGetWindowManagerServiceMethod =
                mainClass.getDeclaredMethod("getWindowManagerService")
            mGetWindowManagerServiceMethod.isAccessible = true
            val iWindowManager = mGetWindowManagerServiceMethod.invoke(mainClass)
            val mGetInitialDisplayDensity: Method =
                iWindowManager.javaClass.getDeclaredMethod("getInitialDisplayDensity", Int::class.java)
            mGetInitialDisplayDensity.isAccessible = true
            val result = mGetInitialDisplayDensity.invoke(iWindowManager, Display.DEFAULT_DISPLAY)
            return result as Int
        } catch (ignored: Exception) {
            return -1
        }
    }

    // 恢复初始densityDpi
    private fun resetDensity(context: Context) {
        val mConfiguration = context.resources.configuration
        val densityDpi = getInitialDensity()
        // On -1 the configuration is left as it is; otherwise, for example, a current 480 dpi with
        // an initial 440 is reset to 440.
        if (densityDpi != -1) {
            mConfiguration.densityDpi = densityDpi
            context.resources.updateConfiguration(mConfiguration, context.resources.displayMetrics)
        }
    }

    public override fun onPause() {
        super.onPause()
        // The analytics agent gets a pause for each resume, matching the activity lifecycle.
        MobclickAgent.onPause(this)
    }

    public override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    protected fun showMessageDialog(content: String) {
        if (null == alertDialog) {
            // Title and button text are set only when the dialog is created; later calls change
            // only the content.
            alertDialog = TipMsgDialog(this).setDialogTitle("提示")
                .setConfirmButton("我知道了")
        }
        alertDialog!!.setContent(content).show()
    }


    protected fun showLoading(msg: String) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        loadingDialog?.setMessage(msg)
        // The message is updated even while the dialog is showing; show is called only if the
        // dialog is hidden.
        if (!loadingDialog!!.isShowing) {
            loadingDialog?.show()
        }
    }

    fun dismissLoading() {
        // Any exception from dismiss is printed and ignored, so callers can call this at any time.
        try {
            if (loadingDialog != null) {
                if (loadingDialog!!.isShowing) {
                    loadingDialog?.dismiss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    protected fun showErrorMessage(content: String) = showMessageDialog(content)

    protected fun showResult(content: String) = showMessageDialog(content)

    protected fun hideKeyboard() = AppUtil.hideKeyboard(this, window.decorView)

    /**
     * Delegates to the open setupToolbar, so subclasses can change the toolbar setup by overriding
     * it.
     */
    protected fun initToolbar(groupView: LayoutTitleBinding, title: String?) = setupToolbar(groupView, title)

    open fun setupToolbar(groupView: LayoutTitleBinding, title: String?) {
        val toolbar = groupView.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = title
        // The navigation icon goes through the back dispatcher, so any registered back callbacks
        // run.
        toolbar.setNavigationOnClickListener { view: View? -> onBackPressedDispatcher.onBackPressed() }
    }
}
