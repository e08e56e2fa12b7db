/*
 * Asks a server whether a newer build exists and turns the JSON reply into a Version. It hands
 * that Version to observers of getVersion, and saveVersion then shows a forced or an optional
 * update dialog on the top activity. Choosing update opens a progress dialog and starts a
 * FileDownloader into the downloads directory, and its callbacks drive that dialog's bar, text and
 * positive button. The fields are shared state: checkVersion sets apkName before publishing, and
 * showDownloadDialog fills dialog, progressBar and progressText before downloadApk starts, so
 * those calls must run in that order.
 */
package app.download

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.DialogInterface.BUTTON_POSITIVE
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.api.VersionApi
import app.binding.getColor
import app.binding.getColorCompat
import app.binding.ioToMain
import app.binding.subscribeWithHandlers
import app.binding.toJson2
import app.common.util.FileDirs
import j.i.a.b.config.AppConfig
import app.livedata.SingleLiveEvent
import app.startup.AppInitializer
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cyvodex.app.base.R
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.Version
import com.cyvodex.app.base.network.ApiFactory
import io.reactivex.functions.Function
import androidx.lifecycle.LiveData
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import java.io.File
import java.lang.ref.WeakReference

/**
 * Single process-wide instance behind a private constructor, exposed only through the VersionStore
 * interface.
 */
class UpdateManager private constructor() : VersionStore {
    companion object {
        val instance: VersionStore by lazy { UpdateManager() }
    }

    /**
     * Weak so the long-lived singleton does not keep an activity alive; every dialog method does
     * nothing if it is null or cleared.
     */
    private var activityRef: WeakReference<Activity>? = null
    /**
     * Filled by showDownloadDialog; the download callbacks use safe calls, so they do nothing if
     * it was never set.
     */
    private var progressBar: ProgressBar? = null
    private var progressText: TextView? = null
    private var dialog: AlertDialog? = null
    /**
     * Recomputed on each access from the current apkName, so it follows any later checkVersion
     * result.
     */
    private val apkFile: File
        get() = File(FileDirs.downloadsDir, apkName)
    private val versionEvent: SingleLiveEvent<Version> = SingleLiveEvent()
    override fun getVersion(): LiveData<Version> = versionEvent
    /**
     * Set by checkVersion's success handler just before the version is published.
     */
    private var apkName = ""
    /**
     * Captures the top activity at call time; isForce null or false both lead to the optional
     * dialog.
     */
    override fun saveVersion(version: Version) {
        this.activityRef = WeakReference(ActivityUtils.getTopActivity())
        if (version.isForce == true) {
            showForceUpdateDialog(version)
        } else {
            showOptionalUpdateDialog(version)
        }
    }

    override fun checkVersion() {
        // With isHostDebug true the check is skipped unless isDebugOverride is also true.
        if (!AppConfig.isDebugOverride && AppConfig.isHostDebug) return
        val versionCode = AppUtils.getAppVersionCode()
        ApiFactory.createService(VersionApi::class.java)
            .checkVersion(versionCode, "Android")
            .map(ResponseMapper)
            .ioToMain()
            .subscribeWithHandlers { result ->
                LogUtils.dTag("UpdateManager", "发出更新通知")
                // Example: appName "Foo" and ver "2.1" give "Foo_2.1.apk"; with ver null it uses
                // serialNo, and with both null the template yields "Foo_null.apk".
                apkName = "${AppInitializer.instance.appName}_${result.data?.ver ?: result.data?.serialNo}.apk"
                result.data?.run { versionEvent.value = this }
            }
    }

    @SuppressLint("SetTextI18n")
    private fun downloadApk(url: String) {
        // Same path apkFile resolves to right now, so the install calls find the file written
        // here.
        val file = File(FileDirs.downloadsDir, apkName)
        val downloader = FileDownloader(url, file)
        downloader.setListener(object : FileDownloader.DownloadListener {
            // i is a percent, shown both on the bar and as text such as "42%".
            override fun onProgress(i: Int) {
                progressBar?.progress = i
                progressText?.text = "$i%"
            }

            override fun onError() {
                LogUtils.dTag("UpdateManager", "下载失败")
                // The positive button becomes a retry that restarts the same url and target file,
                // then turns itself back into an inert placeholder until the next callback.
                dialog?.getButton(BUTTON_POSITIVE)?.apply {
                    text = "重新下载"
                    setOnClickListener {
                        downloadApk(url)
                        dialog?.getButton(BUTTON_POSITIVE)?.apply {
                            this.text = "下载中"
                            setOnClickListener { }
                        }
                    }
                    invalidate()
                }
                progressText?.text = "下载失败"
                LogUtils.dTag("UpdateManager", "下载失败")
            }

            // Fills the bar, turns the button into an install action and installs at once; the
            // button lets the user start the install again if they left the installer.
            override fun onSuccess() {
                LogUtils.dTag("UpdateManager", "下载完成")
                dialog?.getButton(BUTTON_POSITIVE)?.apply {
                    text = "安装"
                    setOnClickListener {
                        AppUtils.installApp(apkFile)
                    }
                    invalidate()
                }
                progressBar?.progress = 100
                progressText?.text = "下载完成"
                AppUtils.installApp(apkFile)
            }
        })
        downloader.start()
    }

    /**
     * A null content shows an empty message instead of failing.
     */
    private fun nonNullText(text: String?): CharSequence = text ?: ""

    /**
     * 显示强制更新对话框
     */
    private fun showForceUpdateDialog(version: Version) {
        activityRef?.get()?.let { activity ->
            val builder = AlertDialog.Builder(activity)
            builder.setTitle("发现新版本")
            builder.setMessage(nonNullText(version.content))
            // No builder listener; the real handler is attached in the show listener because
            // getButton only returns the button once the dialog is shown.
            builder.setPositiveButton("更新", null)
            // Not cancelable, and the negative button exits the app, so the user can only update
            // or quit.
            builder.setNegativeButton("关闭应用", ExitClickListener)
            builder.setCancelable(false)
            val alertDialog = builder.create()
            alertDialog.findViewById<TextView?>(android.R.id.message)?.let { messageTextView ->
                messageTextView.textSize = 14f
                messageTextView.setTextColor(getColorCompat(alertDialog.context, R.color.gray_77))
                messageTextView.setLineSpacing(ConvertUtils.dp2px(8f).toFloat(), 0f)
            }
            val downloaded = false
            alertDialog.setOnShowListener {
                // The progress dialog is opened before the download starts so its widgets exist
                // for the first callbacks; nothing downloads if url is null.
                alertDialog.getButton(BUTTON_POSITIVE).setOnClickListener {
                    if (downloaded) {
                        AppUtils.installApp(apkFile)
                    } else {
                        showDownloadDialog()
                        version.url?.let { downloadApk(url = it) }
                        alertDialog.dismiss()
                    }
                }
            }
            alertDialog.show()
            // Styling repeated after show(); these values (6dp extra spacing, multiplier 1) are
            // the ones left in effect.
            alertDialog.findViewById<TextView?>(android.R.id.message)?.let { messageTextView ->
                messageTextView.textSize = 14f
                messageTextView.setTextColor(getColorCompat(alertDialog.context, R.color.gray_77))
                messageTextView.setLineSpacing(ConvertUtils.dp2px(6f).toFloat(), 1f)
            }
        }
    }

    /**
     * 显示可选更新对话框
     */
    private fun showOptionalUpdateDialog(version: Version) {
        activityRef?.get()?.let { activity ->
            val builder = AlertDialog.Builder(activity, R.style.AppCompatAlertDialog)
            builder.setTitle("发现新版本")
            builder.setMessage(nonNullText(version.content))
            // This dialog is dismissed right after the download starts, leaving the progress
            // dialog on screen.
            builder.setPositiveButton("更新") { dialog, which ->
                if (false) {
                    AppUtils.installApp(apkFile)
                } else {
                    showDownloadDialog()
                    version.url?.let { downloadApk(url = it) }
                }
                dialog.dismiss()
            }
            // Cancel only closes the dialog; no download or exit happens.
            builder.setNegativeButton("取消", DismissClickListener)
            builder.setCancelable(false)

            builder.create().run {
                // The message view is looked up after show() so the styling applies to the
                // displayed dialog.
                show()
                findViewById<TextView?>(android.R.id.message)?.let { messageTextView ->
                    messageTextView.textSize = 14f
                    messageTextView.setTextColor(getColor(R.color.gray_77))
                    messageTextView.setLineSpacing(ConvertUtils.dp2px(6f).toFloat(), 1f)
                }
            }
        }
    }

    /**
     * 显示下载对话框及进度条
     */
    private fun showDownloadDialog() {
        activityRef?.get()?.let { activity ->
            val builder = AlertDialog.Builder(activity)
            builder.setTitle("${AppInitializer.instance.appName}下载中")
            val view = LayoutInflater.from(activity).inflate(R.layout.view_progress, null)
            // Stored in fields so downloadApk's listener can update them; each call replaces the
            // previous references.
            progressBar = view.findViewById(R.id.progress)
            progressText = view.findViewById(R.id.tv_progress)
            builder.setView(view)
            builder.setPositiveButton("下载中", null)
            builder.setCancelable(false)
            dialog = builder.create()
            dialog?.setOnShowListener {
                // An empty listener keeps the button from closing the dialog while the download
                // runs; onError and onSuccess later swap in real actions.
                dialog?.getButton(BUTTON_POSITIVE)?.setOnClickListener { }
            }
            dialog?.show()
        }
    }

    /**
     * Turns the raw reply into a Result holding a Version: no data sets code -1 and carries an
     * empty Version, an OK JSON object is parsed, and anything else carries a null Version.
     */
    private object ResponseMapper :
        Function<Result<JsonObject>, Result<Version>> {
        override fun apply(obj: Result<JsonObject>): Result<Version> {
            return when {
                obj.data == null -> {
                    obj.code = -1
                    obj.toObjectResult(Version())
                }
                obj.code == ResultEnum.OK && obj.data is JsonObject -> {
                    val result = obj.data as JsonObject
                    // A missing "Version" key leaves the version null rather than failing.
                    val valueFromObj = result.get("Version")
                    val v = if (valueFromObj != null) {
                        Gson().fromJson(valueFromObj, Version::class.java)
                    } else null
                    // Extras are serialized back to a string and parsed separately; a parse error
                    // is logged and leaves the extras null while the version is still returned.
                    val extrasJson = result.get("Extras")?.let { toJson2(it) }
                    var e: Extras? = null
                    if (extrasJson != null) {
                        try {
                            e = Gson().fromJson(extrasJson, Extras::class.java)
                        } catch (ex: Exception) {
                            LogUtils.d("json to object error\n$extrasJson")
                        }
                    }
                    obj.toObjectResult(v, e)
                }
                else -> obj.toObjectResult(null as Version?)
            }
        }
    }

    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    private object ExitClickListener : DialogInterface.OnClickListener {
        /**
         * Quits the whole application, used as the only alternative to a forced update.
         */
        override fun onClick(dialog: DialogInterface?, which: Int) {
            AppUtils.exitApp()
        }
    }
}
