/*
 * Debug screen that, on init, shows a toast and pushes a one-item Observable through the project's
 * applySchedulers and subscribeBy extensions, logging with LogUtils which of the onNext, onError,
 * onFinal and onComplete handlers run.
 */
package com.cyvodex.minzongwei.ui.test

import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.base.BaseActivity
import com.cyvodex.minzongwei.extension.ApiException
import com.cyvodex.minzongwei.extension.applySchedulers
import com.cyvodex.minzongwei.extension.showToast
import com.cyvodex.minzongwei.extension.subscribeBy
import com.cyvodex.app.base.model.Result
import io.reactivex.Observable

class TestActivity : BaseActivity() {

    companion object {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_test
    }

    override fun init(savedInstanceState: Bundle?) {
        showToast("当前为测试界面，只有debug包可以看到")

        subscribeResult()
    }

    fun subscribeResult(){
        // Emits a single Result with code 1 and then completes, so the onNext handler below runs
        // once.
        Observable.create<Result<String>> {
            it.onNext(Result(1, "授权失败"))
            it.onComplete()
        }
                .applySchedulers()
                .subscribeBy(
                        onError = { s: String, _: Throwable ->
                            LogUtils.v("onError " + s)
                        },
                        onFinal = {
                            LogUtils.v("onFinal")
                        },
                        onComplete = {
                            LogUtils.v("onComplete")
                        }
                ){
                    LogUtils.v("onNext")
                    // Throws from inside the value handler with an empty message, so the log shows
                    // how subscribeBy deals with a failure raised in onNext.
                    throw ApiException("")
                }
    }

}
