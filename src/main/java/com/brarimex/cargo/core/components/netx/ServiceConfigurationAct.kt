/*
 * Lists the server environments from AppEnvConfig.serverConfigs and lets the user switch the
 * active one. initViews creates the RecyclerView and ServiceAdapter, initListeners fills the
 * adapter, and initState attaches the row click handler. Both fields are lateinit, so initViews
 * has to run before the other two. Tapping a row that is not the current environment opens a
 * confirmation dialog. Its OK action stores the env code, swaps AppEnvConfig.defaultConfig and
 * calls exitApp.
 */
package com.brarimex.cargo.core.components.netx

import android.text.TextUtils
import androidx.activity.viewModels
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cargo.base.CargoViewModel
import app.cargo.base.DefaultViewModel
import app.cargo.base.ViewModelFactory
import app.config.env.AppEnvConfig
import app.config.env.ServerConfig
import ui.widget.MessageDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brarimex.cargo.core.CargoBaseActivity
import com.brarimex.cargo.core.R
import app.config.env.exitApp
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch

class ServiceConfigurationAct : CargoBaseActivity<CargoViewModel>() {

    lateinit var recyclerView: RecyclerView

    lateinit var serviceAdapter: ServiceAdapter

    // 状态栏
    override fun setupStatusBar() {
        super.setupStatusBar()
        val bar = ImmersionBar.with(this)
        bar.statusBarDarkFont(true, .2f)
        bar.init()
    }

    /**
     * 初始化View
     */
    override fun initViews() {
        recyclerView = findViewById(R.id.recyclerView)

        // 列表
        recyclerView.layoutManager = LinearLayoutManager(this)
        serviceAdapter = ServiceAdapter()
        recyclerView.adapter = serviceAdapter
    }

    /**
     * 重点! 关联ViewModel
     */
    private val defaultViewModel: DefaultViewModel by viewModels { ViewModelFactory() }

    /**
     * The base activity reads viewModel, and this returns the DefaultViewModel that
     * ViewModelFactory builds and that is kept for this activity's lifetime.
     */
    override val viewModel: CargoViewModel get() = defaultViewModel

    /**
     * 设置布局文件
     */
    override val layoutId: Int get() = R.layout.activity_service_configuration

    override fun initListeners() {
        // Copies the values of the configs map into the adapter once, so later changes to that map
        // do not show until the list is set again.
        serviceAdapter.setList(AppEnvConfig.serverConfigs.configs.values.toList())
    }

    /**
     * 初始化逻辑
     */
    override fun initState() {

        serviceAdapter.setOnItemClickListener { _, _, position ->
            val item = serviceAdapter.getItem(position)
            // Tapping the environment already in use does nothing and opens no dialog.
            if (item.env == AppEnvConfig.defaultConfig.env) {
                return@setOnItemClickListener
            }

            val dialog = MessageDialog.newInstance("温馨提示", "修改完环境配置之后需要手动重启应用才能生效!\n确定要这样做吗？")
            dialog.setOkAction {
                it.dismiss()
                // Compares by env code, the same value that is written to preferences below.
                if (item.env.code != AppEnvConfig.defaultConfig.env.code) {
                    // 配置全局生效
                    val pref = getSharedPreferences("server-url-config", MODE_PRIVATE)
                    // Stores the chosen code under key "env" in the private "server-url-config"
                    // preferences, and androidx edit applies it without blocking.
                    pref.edit {
                        putInt("env", item.env.code)
                    }
                    AppEnvConfig.defaultConfig = item
                    lifecycleScope.launch {
                        // Closes every activity and ends the process, so the app restarts on the
                        // chosen environment.
                        exitApp()
                    }
                }
            }
            dialog.setCancelAction {
                it.dismiss()
            }
            dialog.show(supportFragmentManager, "service-config-alert")
        }
    }


    class ServiceAdapter : BaseQuickAdapter<ServerConfig, BaseViewHolder>(R.layout.item_service_configuration) {
        override fun convert(holder: BaseViewHolder, item: ServerConfig) {
            holder.setText(R.id.text1, item.env.label)
            // TextUtils.isEmpty is true for null as well as for an empty string, so a missing
            // baseUrl shows as blank text.
            holder.setText(R.id.text2, if (TextUtils.isEmpty(item.baseUrl)) "" else item.baseUrl)
            // Hides the checkbox on every row except the one whose env matches
            // AppEnvConfig.defaultConfig, which marks the active environment.
            holder.setGone(R.id.checkbox, AppEnvConfig.defaultConfig.env != item.env)

        }
    }
}
