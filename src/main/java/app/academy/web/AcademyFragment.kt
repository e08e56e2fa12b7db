/*
 * Shows the current account's school home page in a WebView. When the view is ready, it sets up
 * the WebView and toolbar, then fetches the account's school over the network, parses the response
 * data into a School and loads its homePage with an ApiKey header. After each page finishes, the
 * toolbar is hidden while there is no back history and shown otherwise, and the inverse of
 * canGoBack is published through canGoBackLiveData. The toolbar's back icon steps back one page,
 * while its close action rewinds the whole history in one jump.
 */
package app.academy.web

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.MutableLiveData
import app.api.AccountApi
import app.auth.AuthManager
import app.binding.setupCloseAction
import app.binding.ioToMain
import app.binding.subscribeWithHandlers
import app.mapper.state.BaseFragment
import com.google.gson.Gson
import com.cyvodex.app.base.extension.setStartMargin
import com.cyvodex.app.base.model.entity.School
import com.cyvodex.app.base.network.ApiFactory
import com.cyvodex.app.base.ui.EasyToolbar
import com.cyvodex.module.main.v1.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import kotlinx.android.synthetic.main.main_v1_fragment_main_academy.*

class AcademyFragment : BaseFragment(){

    companion object{
        fun newInstance(): AcademyFragment {
            return AcademyFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.main_v1_fragment_main_academy
    }

    // Holds the school home page URL once the response has been parsed; it stays null until then.
    private var homePage : String? = null

    override fun onViewReady(savedInstanceState: Bundle?) {
        webView.setVerticalScrollBarEnabled(false)
        webView.setHorizontalFadingEdgeEnabled(false)
        // With caching off, every load, including going back, asks the network again.
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.settings.displayZoomControls = false
        webView.settings.builtInZoomControls = true
        webView.settings.useWideViewPort = true //设置此属性，可任意比例缩放
        webView.settings.setSupportZoom(true) //设置是否支持缩放
        webView.settings.textZoom = 100
        webView.settings.javaScriptEnabled = false
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                web_progress_horizontal.progress = newProgress
                // The bar is visible below 100 percent; at 100 both the horizontal bar and
                // web_progress are hidden.
                web_progress_horizontal.visibility = if (newProgress == 100) {
                    web_progress.visibility = View.GONE
                    View.GONE
                } else
                    View.VISIBLE
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                (toolbar as EasyToolbar).setTitle(title?:webView.resources.getString(R.string.app_name))
                super.onReceivedTitle(view, title)
            }
        }
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                updateToolbarVisibility()
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                // Loading the URL here and returning true keeps link navigation inside this
                // WebView; these loads carry no ApiKey header.
                view.loadUrl(url)
                return true
            }
        }
        val toolbar = toolbar as EasyToolbar
        // The toolbar starts hidden and is only shown by updateToolbarVisibility once back history
        // exists.
        toolbar.visibility = View.GONE
        toolbar.title = "加载中"
        toolbar.replaceNavigationIcon {
            val layoutParams = it.layoutParams as ViewGroup.LayoutParams
            // Example: a 48dp child height gives a 36dp icon width, converted to pixels.
            layoutParams.width = toolbar.childViewHeight - ConvertUtils.dp2px(12f)
            it.setStartMargin(ConvertUtils.dp2px(6f))
            it.layoutParams = layoutParams
            it.setImageResource(R.drawable.main_v1_ic_arrow_left)

            // 根据webView情况，绑定事件来重载关闭事件
            it.setOnClickListener {
                goBackIfPossible()
            }
        }


        setupCloseAction(toolbar,requireFragmentManager()){
            // Goes back to the first entry in one step so no web history remains.
            val steps = webView.copyBackForwardList().currentIndex
            if (steps > 0){
                webView.goBackOrForward(-steps)
            }
        }

        ApiFactory.createService(AccountApi::class.java)
            .getMySchool()
            .subscribeOn(Schedulers.io())
            .subscribeOn(AndroidSchedulers.mainThread())
            .ioToMain()
            .subscribeWithHandlers({ _, _ -> }, {}) {
                // The response data is parsed as JSON, and a missing homePage throws at the
                // non-null assertions.
                val school = Gson().fromJson(it.data,School::class.java)
                loadHomePage(school.homePage!!)
                homePage = school.homePage!!
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Starts true to match the hidden toolbar and empty history; afterwards it is true whenever
    // the WebView cannot go back.
    val canGoBackLiveData  by lazy { MutableLiveData<Boolean>().also { it.value = true } }

    fun updateToolbarVisibility(){
        val canGoBack = webView.canGoBack()
        LogUtils.i("canGoBack = ${canGoBack}")
        canGoBackLiveData.value = !canGoBack
        toolbar.visibility = if(!canGoBack) View.GONE else View.VISIBLE
    }

    fun loadHomePage(url:String){
        val headers = HashMap<String,String>()
        // Only this first load sends the ApiKey header, which carries the current id from
        // AuthManager.
        headers["ApiKey"] = AuthManager.instance.getCurrentId()
        webView.loadUrl(url,headers)
    }

    // Returns true when it consumed a back step, so a caller can fall back to its own handling on
    // false.
    fun goBackIfPossible():Boolean{
        if(webView.canGoBack()){
            webView.goBack()
            return true
        }
        return false
    }

}
