/*
 * Sets up the main or secondary screen: restore() fills the toolbar, puts one fragment into
 * fl_content and wires LiveData observers, while onBackPressed() and onStart() act on the same
 * state. The intent extra "is_main" (default false) decides most branches. Only a main entry gets
 * the avatar, account name, more menu, badge, update saving, notification prompt and badge
 * refreshes; any other entry gets a back arrow instead. Back presses go first to the academy
 * fragment, then to a normal back or a double-back exit.
 */
package com.cyvodex.module.main.v1

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import app.startup.AppInitializer
import app.binding.ActivityUtils
import app.binding.loadUserHead
import app.binding.setOnSingleClickListener
import app.common.BadgeCounter
import app.download.UpdateManager
import app.common.util.NotificationPermissionHelper
import app.academy.web.AcademyFragment
import app.main.inspection.MainGridFragment
import app.place.inspection.detail.PlaceManagerFragment
import module.main.religion.home.ReligionManagerFragment
import app.nav.RouteNavigator
import com.cyvodex.app.base.extension.setStartMargin
import com.cyvodex.app.base.manager.user.UserManager
import com.cyvodex.app.base.ui.AutoTextView
import com.cyvodex.app.base.ui.BadgeView
import com.cyvodex.app.base.ui.EasyToolbar
import com.blankj.utilcode.util.ConvertUtils
import net.cyvodex.lib.base.BaseActivity

/**
 * 主页面
 */
class MainActivity : BaseActivity() {

    /**
     * Read once, on first use, from the launching intent; a missing extra counts as a secondary
     * entry.
     */
    private val isMainEntryLazy = lazy {
        intent.getBooleanExtra("is_main", false)
    }
    private val isMainEntry by isMainEntryLazy

    /**
     * Captured the first time onBackPressed reads it, so a later login or logout while this
     * activity lives does not change it; restore queries UserManager directly instead.
     */
    private val isLoggedInLazy = lazy { UserManager.instance.isLoggedIn }
    private val isLoggedIn by isLoggedInLazy

    /**
     * The AcademyFragment instance is created on first access, either when restore picks it or
     * when a logged-in user presses back; if it was never added, isAdded stays false.
     */
    private val viewModelLazy = lazy { AcademyFragment.newInstance() }
    private val viewModel by viewModelLazy

    /**
     * Stays null unless the activity was opened as a main entry, so the badge observer in restore
     * then changes nothing.
     */
    private var badgeView: BadgeView? = null

    override fun getId(): Int {
        return R.layout.main_v1_activity_main
    }

    @SuppressLint("SetTextI18n")
    override fun restore(bundle: Bundle?) {

        val toolbar: EasyToolbar = findViewById(R.id.toolbar)
        toolbar.setTitle(AppInitializer.appName)

        // 主页进入时才显示这些
        if (isMainEntry) {

            // 添加用户头像
            toolbar.addLeftImage {
                it.scaleType = ImageView.ScaleType.CENTER_CROP

                // The cast throws ClassCastException if the image's params are not
                // Toolbar.LayoutParams; the avatar becomes a 16dp square at the start edge,
                // vertically centred.
                val param = it.layoutParams as Toolbar.LayoutParams
                param.width = ConvertUtils.dp2px(16f)
                param.height = ConvertUtils.dp2px(16f)
                param.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                param.marginStart = ConvertUtils.dp2px(16f)
                it.layoutParams = param

                val entity = UserManager.instance.account
                it.loadUserHead(entity?.coverByFiles)
            }

            // 添加账户名称
            toolbar.addLeftView(AutoTextView(toolbar.context)) {
                it.gravity = Gravity.CENTER_VERTICAL
                it.setLines(1)
                it.setTextColor(Color.WHITE)
                it.setTextSize(14f)
                it.maxWidth = ConvertUtils.dp2px(60f)

                val param = it.layoutParams
                // -2 is WRAP_CONTENT, so the name grows with its text up to the 60dp maxWidth set
                // above.
                param.width = -2
                it.setStartMargin(ConvertUtils.dp2px(4f))
                it.layoutParams = param

                val entity = UserManager.instance.account
                it.text = entity?.name
            }

            // 添加右边的三个点
            toolbar.addRightImage {
                it.setImageResource(R.drawable.main_v1_ic_menu_more)
                it.setOnSingleClickListener { RouteNavigator.openAbout(this) }
            }

            // 未读消息数角标
            badgeView = toolbar.addRightView(BadgeView(toolbar.context, null)) {
                it.layoutParams.height = ConvertUtils.dp2px(16f)
            }

        } else {
            toolbar.addLeftImage {
                it.setImageResource(R.drawable.main_v1_ic_arrow_left)
                it.setOnClickListener { onBackPressed() }
            }
        }


        // The cases are tested in order, so an account that is both religion and place manager
        // gets the religion screen; replace() removes whatever fragment fl_content already held.
        val f = supportFragmentManager.beginTransaction()
        // 宗教进入时，直接显示宗教工作管理选择
        val fragment = when {
            // 开放宗教
            isMainEntry && UserManager.instance.account?.isReligionManager == true -> ReligionManagerFragment.create()
            // 开放场所，直接进入场所管理
            isMainEntry && UserManager.instance.account?.isPlaceManager == true -> PlaceManagerFragment.newInstance()
            // 汇聚入口，登录才进入入口页面
            isMainEntry && UserManager.instance.isLoggedIn -> viewModel.run {
                // Observed with the activity as lifecycle owner; the toolbar shows only when the
                // value is true, while false or null hides it.
                canGoBackLiveData.observe(this@MainActivity) {
                    val toolbarView = findViewById<View>(R.id.toolbar)
                    toolbarView.visibility = if (it == true) View.VISIBLE else View.GONE
                }
                // run returns the fragment itself, making it the result of the when.
                this
            }
            // 其余跳转至汇聚入口
            else -> MainGridFragment.newInstance()
        }
        f.replace(R.id.fl_content, fragment)
        f.commit()

        if (isMainEntry) {
            // Any exception while reaching or observing the version is swallowed; only non-null
            // versions are passed to saveVersion.
            try {
                UpdateManager.instance
                    .version
                    .observe(this) {
                        if (it != null) {
                            UpdateManager.instance.saveVersion(it)
                        }
                    }
            } catch (ignore: Exception) {

            }

            NotificationPermissionHelper.checkAndPrompt()
        }

        // Registered for both entry types, but only a main entry has a badge view to update; new
        // counts arrive after the refresh started in onStart.
        BadgeCounter.getInstance().status.observe(this) {
            badgeView?.text = it
        }
    }

    /**
     * The empty first branch means the academy fragment handled the press by going back one page;
     * the isAdded check keeps a fragment that is not shown from being asked.
     */
    @SuppressLint("CheckLogin")
    override fun onBackPressed() {
        // 登录了 并且 页面可以回退，先执行页面的回退 (only when the web page is the one shown)
        if (isLoggedIn && viewModel.isAdded && viewModel.goBackIfPossible()) {

        } else if (!isMainEntry) {
            super.onBackPressed()
        } else {
            // On a main entry the real back action is handed to ActivityUtils.exitOnDoubleBack as
            // a lambda, which decides whether to run it.
            ActivityUtils.exitOnDoubleBack(this) { super.onBackPressed() }
        }
    }

    override fun onStart() {
        super.onStart()
        if (isMainEntry) {
            // Runs on every start, not only on creation, so returning to the screen updates the
            // unread badge through the status observer.
            BadgeCounter.getInstance().refresh()
        }
    }
}
