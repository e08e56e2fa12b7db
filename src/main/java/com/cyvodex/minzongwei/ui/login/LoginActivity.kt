package com.cyvodex.minzongwei.ui.login

import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.j
import com.cyvodex.framework.app.view.ClearEditText
import com.cyvodex.framework.app.view.EasyToolbar
import com.cyvodex.minzongwei.App
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.databinding.ActivityLoginBinding
import com.cyvodex.minzongwei.extension.color
import com.cyvodex.minzongwei.extension.onClickDebounced
import com.cyvodex.minzongwei.extension.showHint
import com.cyvodex.minzongwei.extension.viewModel
import com.cyvodex.minzongwei.ui.dialog.LoadingDialog
import com.cyvodex.minzongwei.ui.main.MainActivity
import com.cyvodex.minzongwei.base.BaseBindingActivity
import com.cyvodex.minzongwei.manager.account.AccountManager
import com.cyvodex.minzongwei.manager.config.ConfigManager
import com.cyvodex.minzongwei.manager.user.UserManager

/**
 * 登录界面
 */
class LoginActivity : BaseBindingActivity<ActivityLoginBinding>(){
    companion object LoginLauncher{
        fun start(context: Context){
            context.startActivity(Intent(context,LoginActivity::class.java))
        }
    }

    /**
     * Created on first use through the viewModel extension, after the activity exists.
     */
    private val viewModel:LoginViewModel by lazy { viewModel(LoginViewModel::class.java) }

    private var servicePhone:String=""

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun hasToolbar(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        (findViewById<View>(R.id.toolbar) as EasyToolbar)
            .setTitle(App.appName())
        findViewById<ClearEditText>(R.id.et_phone)
            .setupInputFilter()
        // The sending dialog follows loginState, which requestCode drives. The logging-in dialog
        // follows countdownState, which login drives.
        LoadingDialog.show(supportFragmentManager,"发送中")
            .observeState(this, viewModel.loginState)
        LoadingDialog.show(supportFragmentManager,"登录中")
            .observeState(this, viewModel.countdownState)
        viewModel.countdownState.observe(this, Observer {
            // State 2 is set only after a successful login call, which makes it the only path to
            // MainActivity here.
            if (it == 2) {
                MainActivity.start(this)
                finish()
            }
        })
        findViewById<ImageView>(R.id.iv_prompt).onClickDebounced {
            showHint("开通登录账号，请联系您的宗教信息系统管理员")
        }
        binding.setViewModel(viewModel)
        // Fires a change on the companion codeField, but only when keep-login is on or a user is
        // already cached.
        if (AccountManager.getInstance().isKeepLogin() || UserManager.getInstance().currentUser() != null) {
            LoginViewModel.codeField.notifyChange()
        }
        // 第一行为技术支持，第二行为服务电话
        ConfigManager.getInstance().getString("Copyright").split("\n").run {
            servicePhone=this[1]
            // Cleared first so the styled text is not appended twice.
            findViewById<TextView>(R.id.follow).text=""
            findViewById<TextView>(R.id.follow).append(SpanUtils()
                .a("技术支持：").a(this[0])
                .a("\n")
                .a("服务电话：").a(this[1]).a(color(R.color.colorPrimary))
                .a()
            )
        }
    }

    /**
     * Only the follow view is handled, and it passes on the phone stored in initView.
     */
    override fun onClick(v: View) {
        when(v.id){
            com.cyvodex.pinganzongjiao.R.id.follow->{
                j.a(servicePhone)
            }
        }
    }
}
