/*
 * Hosts a WebView that loads the intent's "url" and routes every load, including links tapped
 * inside the page, through loadUrlWithApiKey so each request carries an ApiKey header from
 * AuthManager. The toolbar reads "加载中" until either the page's own title arrives (useWebTitle) or
 * progress reaches 100 and the intent's title is shown. Back steps through web history before
 * closing the activity. JsBridge, exposed to page scripts as PAZJAPP, lets the page close or go
 * back, toggle a native filter view whose changes are sent back into the page as a JavaScript
 * call, and open native detail screens built from the strings it passes.
 */
package com.cyvodex.module.common.web

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.gson.Gson
import com.cyvodex.app.base.extension.setStartMargin
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.model.virtual.FilterTypeEnum
import com.cyvodex.app.base.ui.EasyToolbar
import com.cyvodex.module.common.R
import app.auth.AuthManager
import app.binding.setupCloseAction
import app.syrato.route.SyraToRouter
import app.firesafety.navigation.FireSafetyDetailRouter
import app.inspection.route.CyteRexRouter
import com.blankj.utilcode.util.ConvertUtils
import kotlinx.android.synthetic.main.common_activity_web.*
import net.cyvodex.lib.base.BaseActivity
import java.util.Locale

class WebActivity : BaseActivity() {

	/**
	 * Starts as the "url" extra and is overwritten by each in-page navigation caught in
	 * shouldOverrideUrlLoading.
	 */
	var url = ""

	override fun getLayoutId(): Int {
		return R.layout.common_activity_web
	}

	override fun initData(savedInstanceState: Bundle?) {
		url = intent.getStringExtra("url")
        val realTitle = intent.getStringExtra("title") ?: ""
        val autoReceivedTitle = intent.getBooleanExtra("useWebTitle", false)

        val easyToolbar = toolbar as EasyToolbar
        easyToolbar.title = "加载中"
        easyToolbar.setLeftButtonInit {
            val layoutParams = it.layoutParams as ViewGroup.LayoutParams
            // Width is the toolbar child height minus 12dp, with a 6dp start margin. For example,
            // at density 3 a child height of 150 px gives 150 − 36 = 114 px.
            layoutParams.width = easyToolbar.childViewHeight - ConvertUtils.dp2px(12f)
            it.setStartMargin(ConvertUtils.dp2px(6f))
            it.layoutParams = layoutParams
            it.setImageResource(R.drawable.common_ic_toolbar_back)
            it.setOnClickListener {
                onBackPressed()
            }
        }
		setupCloseAction(easyToolbar, supportFragmentManager) {
			finish()
		}

        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalFadingEdgeEnabled = false
		webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
		webView.settings.displayZoomControls = false
		webView.settings.builtInZoomControls = true
		webView.settings.useWideViewPort = true
		webView.settings.setSupportZoom(true)
		// A value of 100 keeps page text at its own size, whatever the system font scale.
		webView.settings.textZoom = 100
		webView.settings.javaScriptEnabled = true
		// Every @JavascriptInterface method becomes callable from page scripts as
		// PAZJAPP.name(...). These calls arrive on a WebView background thread, not the main
		// thread.
		webView.addJavascriptInterface(JsBridge(this), "PAZJAPP")
		webView.webChromeClient = object : WebChromeClient() {
			override fun onReceivedTitle(view: WebView?, title: String?) {
                // When useWebTitle is set, the page title replaces "加载中", and a null title falls
                // back to app_name.
                if (autoReceivedTitle) {
                    (toolbar as EasyToolbar).title = title ?: webView.resources.getString(R.string.app_name)
                }
				super.onReceivedTitle(view, title)
			}

			override fun onProgressChanged(view: WebView?, newProgress: Int) {
				super.onProgressChanged(view, newProgress)
				web_progress_horizontal.progress = newProgress
				// At 100 both progress indicators hide and, without useWebTitle, the intent title
				// (empty if it was absent) is shown. Any lower value keeps the horizontal bar
				// visible.
				if (newProgress == 100) {
					web_progress.visibility = View.GONE
					web_progress_horizontal.visibility = View.GONE
					if (!autoReceivedTitle) {
                        (toolbar as EasyToolbar).title = realTitle
					}
				} else {
					web_progress_horizontal.visibility = View.VISIBLE
				}
			}

		}
		webView.webViewClient = object : WebViewClient() {

			override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
				// Returning true stops the WebView from loading the link itself; the link is
				// reloaded here so the ApiKey header is attached.
				this@WebActivity.url = url
				loadUrlWithApiKey(url)
				return true
			}

			override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
				super.onReceivedError(view, request, error)
			}
		}
		loadUrlWithApiKey(url)
	}

	override fun onBackPressed() {
		if (webView.canGoBack()) {
			webView.goBack()
		} else {
			super.onBackPressed()
		}
	}

	private fun loadUrlWithApiKey(url: String) {
		val headMap = hashMapOf<String, String>()
		// A new header map is built for each load, so the id is read fresh from AuthManager every
		// time.
		headMap["ApiKey"] = AuthManager.instance.getCurrentId()
        webView.loadUrl(url, headMap)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		contextWrapper.alpha = 1f
	}

	override fun onStart() {
		super.onStart()
	}

	inner class JsBridge(private val activity: WebActivity) {

		@JavascriptInterface
		fun setStatusBarColor(color: String) {
			Color.parseColor(color)
		}

		@JavascriptInterface
		fun closeBtn(visibility: String) {

		}

		@JavascriptInterface
		fun close() {
			// Finishes immediately, skipping web history, whereas back() goes through
			// onBackPressed and steps back in the WebView first.
			activity.finish()
		}

		@JavascriptInterface
		fun back() {
			activity.onBackPressed()
		}

		@JavascriptInterface
		fun filter(visibility: String, filter: String, dataLength: String?, mark: String?) = activity.runOnUiThread {
			val filterView = filter_view
			val visible = visibility.toBoolean()
			filterView.visibility = if (visible) View.VISIBLE else View.GONE
			if (visible) {
				val filterObj = Gson().fromJson(filter, Filter::class.java)
				filterView.bindFilter(filterObj, dataLength?.toInt() ?: 28)
                // 筛选条件变化后，把新的筛选条件以 JSON 传给页面中名为 mark 的 JS 函数
                filterView.filterChangeListener = { newFilter, _ ->
					filterView.bindFilter(newFilter, FilterTypeEnum.FACTION_TIME_LOCATION)
					loadUrlWithApiKey("javascript:$mark('${Gson().toJson(newFilter)}')")
				}

			}
		}

		/**
		 * 打开隐患排查的建筑安全详情页
		 */
		@JavascriptInterface
		fun openCyteRexBuildings(itemId: String, date1: String, date2: String, drawingId: String, drawingName: String, recordDepartment: String, check: String, location: String, recorder: String, recordTelephone: String, recordContent: String, obj: String) {
			// Both dates must match yyyy-MM-dd'T'HH:mm:ss, or parse throws ParseException.
			// drawingId and check throw NumberFormatException if they are not integers.
			val time1 = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CHINA).parse(date1).time
			val time2 = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CHINA).parse(date2).time
			val buildingSafeCheckModel = CyteRexBatchsRaw(
					createDate = java.util.Date(time1), generateTime = java.util.Date(time2),
					drawingId = drawingId.toInt(), drawingName = drawingName, recordContent = recordContent, check = check.toInt(), location = location,
					recordDepartment = recordDepartment, recorder = recorder, recordTelephone = recordTelephone, itemId = itemId, obj = obj
			)

			// Uses the model's time when present, and otherwise the parsed date2 in milliseconds.
			SyraToRouter.INSTANCE.openDetail(activity, itemId, buildingSafeCheckModel.time ?: time2, true)

		}

		/**
		 * 打开隐患排查的消防安全详情页
		 */
		@JavascriptInterface
		fun openCyteRexFire(recordId: String, generateTime: String, type: String) {
			// Only the date part is parsed, giving midnight of that day in the device's default
			// time zone. type must be an integer string.
			val date1 = java.text.SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(generateTime).time
			FireSafetyDetailRouter.INSTANCE.openDetail(activity, recordId, date1, null, type.toInt(), null, true)
		}

		/**
		 * 打开隐患排查的38项检查详情页
		 */
		@JavascriptInterface
		fun openCyteRexItems38(recordId: String, generateTime: String, obj: String) {
			val date1 = java.text.SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(generateTime).time
			// The parsed date, in milliseconds, is passed with recordId.
			CyteRexRouter.INSTANCE.openDetail(activity, recordId, date1, false, null, true)
		}

		/**
		 * 打开隐患排查的38项检查历史页
		 */
		@JavascriptInterface
		fun openCyteRexItems38History(recordId: String, obj: String) {
			CyteRexRouter.INSTANCE.openHistory(activity, recordId, true)
		}

	}

}
