package lib.core.app.mapper

import android.app.Application
import android.content.Context

/**
 * Global holder of the Application context and the app's display name, filled once by the
 * Application's onCreate through init.
 */
object AppContext {

    private lateinit var application: Application

    private var appName: String = ""

    @JvmStatic
    fun init(app: Application, name: String) {
        application = app
        appName = name
    }

    @JvmStatic
    fun getContext(): Context = application

    @JvmStatic
    fun get(): Context = application

    @JvmStatic
    fun getApplication(): Application = application

    @JvmStatic
    fun getAppName(): String = appName
}
