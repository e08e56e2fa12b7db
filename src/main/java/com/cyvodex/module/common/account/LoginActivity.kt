/*
 * Builds the login screen: it binds LoginViewModel to the layout, shows progress dialogs during
 * the model's send and login states, and when the login state reaches 2 either opens the route in
 * AppConfig.mainUrl or shows the account in a dialog. Three debounced views open a help dialog,
 * dial the service phone or open an account picker. The account and version pickers reopen each
 * other and share AppConfig.mainUrl: the version picker writes it and the account picker reads it
 * for its title.
 */
package com.cyvodex.module.common.account

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import app.binding.ActivityUtils
import app.binding.LiveDataObserverKt
import j.i.a.b.config.AppConfig
import app.auth.AuthManager
import app.startup.AppInitializer
import app.common.binding.views.LoginActivityBinding
import app.login.LoginViewModel
import com.cyvodex.app.base.manager.user.UserManager
import com.cyvodex.app.base.model.entity.Account
import com.cyvodex.app.base.ui.ClearEditText
import com.cyvodex.app.base.ui.EasyToolbar
import com.cyvodex.module.common.R
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.PhoneUtils
import com.sankuai.waimai.router.common.DefaultUriRequest
import app.toast.showAlertDialog
import app.loading.ProgressHelper
import net.cyvodex.lib.base.BaseBindActivity

class LoginActivity : BaseBindActivity<LoginActivityBinding>() {

    override fun getId(): Int = R.layout.common_activity_login

    override fun restore(savedInstanceState: Bundle?) {
        val toolbar: EasyToolbar = findViewById(R.id.toolbar)
        toolbar.title = AppInitializer.appName
        findViewById<ClearEditText>(R.id.et_phone).setupInputFilters()

        LiveDataObserverKt.observeEvent(ProgressHelper.create(supportFragmentManager, "发送中"), this, viewModel.sendState, null, null)
        LiveDataObserverKt.observeEvent(ProgressHelper.create(supportFragmentManager, "登录中"), this, viewModel.loginState, null, null)
        val ldLoginState = viewModel.loginState
        ldLoginState.observe(this, Observer { state: Int? ->
            if (state == null) return@Observer
            if (state == 2) {
                // State 2 alone does not leave the screen. UserManager must also report a login,
                // or the account's string form is shown and the activity stays open.
                if (UserManager.instance.isLoggedIn()) {
                    // The route is read at this moment, so a version chosen in the picker decides
                    // where the app goes. finish() then removes the login screen.
                    val request = DefaultUriRequest(this, AppConfig.mainUrl)
                    request.putExtra("is_main", true)
                    request.start()
                    finish()
                } else {
                    showAlertDialog(message = UserManager.instance.account.toString(), positiveText = "知道了")
                }
            }
        })
        binding.model = viewModel


        if (AuthManager.instance.isRunning || UserManager.instance.account!=null){
            AuthManager.instance.start()
        }
        // One debounce covers all three views. The callback tells them apart by comparing the
        // clicked view with fresh findViewById lookups, which return the same instances.
        ClickUtils.applyGlobalDebouncing(arrayOf(findViewById<View>(R.id.iv_prompt),
                findViewById<View>(R.id.follow),
                findViewById<View>(R.id.tv_quick_login))
        ) { v: View? ->
            when (v) {
                findViewById<View>(R.id.iv_prompt) -> {
                    showAlertDialog(message = "开通登录账号，请联系您的宗教信息系统管理员", positiveText = "知道了")
                }
                findViewById<View>(R.id.follow) -> {
                    // A null service phone is passed on as an empty string.
                    PhoneUtils.dial(viewModel.servicePhone ?: "")
                }
                findViewById<View>(R.id.tv_quick_login) -> {
                    showAccountPicker()
                }
            }
        }
        findViewById<View>(R.id.tv_quick_login).visibility = View.GONE
    }

    /**
     * The model is created on first access, which happens early in restore when the progress
     * observers are set up.
     */
    private val viewModel: LoginViewModel by lazy {
        ActivityUtils.getActivityViewModel(this, LoginViewModel::class.java)
    }

    override fun isSwipeBackEnabled(): Boolean = true


    private fun showAccountPicker() {
        // A blank route falls back to /main/v1 before the title is built, so the title then shows
        // the v1 label.
        if (AppConfig.mainUrl.isBlank()) {
            AppConfig.mainUrl = "/main/v1"
        }
        // Each entry reads as the name followed by the mobile. The tapped index is used directly
        // on testAccounts, so both lists must keep the same order.
        val loginArray = testAccounts.map { "${it.name} ${it.mobile}" }.toTypedArray()
        AlertDialog
            .Builder(this).apply {
                // The title maps the route back to a label. /main/v1 and /main/v2 each have their
                // own label, and any other value, such as /main/wenzhou, takes the third.
                setTitle("请选择用户身份 (当前为 ${ when {
                    AppConfig.mainUrl == "/main/v1" -> "v1"
                    AppConfig.mainUrl == "/main/v2" -> "场所自查"
                    else -> "四包考核"
                } } 版本)")
                // Picking an entry fills the form fields and calls viewModel.login(), whose result
                // comes back through the loginState observer above.
                setItems(loginArray) { _, which ->
                    this@LoginActivity.findViewById<ClearEditText>(R.id.et_phone).setText(testAccounts[which].mobile.toString())
                    this@LoginActivity.findViewById<EditText>(R.id.et_verify_code).setText("1234")
                    viewModel.login()
                }
                setPositiveButton("切换版本") { dialog, which ->
                    showVersionPicker()
                }
                show()
            }
    }

    private fun showVersionPicker() {
        val array = arrayOf("v1.x","场所自查", "四包考核" )
        AlertDialog
            .Builder(this).apply {
                setTitle("请选择版本")
                setItems(array) { _, which ->
                    var main_url = when(which){
                        0 -> "/main/v1"
                        1 -> "/main/v2"
                        else -> "/main/wenzhou"
                    }
                    AppConfig.mainUrl = main_url
                    // The account picker is reopened so its title shows the new version.
                    showAccountPicker()
                }
                show()
            }
    }

    companion object {
        val testAccounts = listOf(
            Account(name = "省民宗干部", mobile = "13300000001"),
            Account(name = "杭州市民宗干部", mobile = "13300000002"),
            Account(name = "西湖区民宗干部", mobile = "13300000004"),
            Account(name = "南星街道民宗干部", mobile = "13300000018"),
            Account(name = "西湖街道民宗干部", mobile = "13300000028"),
            Account(name = "灵隐寺", mobile = "16600000001"),
            Account(name = "法华寺", mobile = "16600000002"),
            Account(name = "留下街道网格员1", mobile = "19900000018"),
            Account(name = "留下街道网格员2", mobile = "19900000028")
        )
    }

}
