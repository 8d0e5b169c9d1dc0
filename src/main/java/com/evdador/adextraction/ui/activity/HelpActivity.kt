/*
 * Shows a help screen that sets only its toolbar title, with no listeners or data loading.
 */
package com.evdador.adextraction.ui.activity

import com.evdador.adextraction.base.BaseActivity
import com.evdador.adextraction.databinding.ActivityHelpBinding

class HelpActivity : BaseActivity<ActivityHelpBinding>() {

    override fun initView() {
        setupToolbar(binding.titleView, "帮助")
    }

    override fun initListener() {}
    override fun initData() {}
}
