package app.startup

import android.app.Application
import android.content.Context
import android.content.ContextWrapper

/**
 * Global holder of the Application, filled once by the Application's onCreate through init.
 * The instance is itself a Context over the Application, so it can be passed where a Context is
 * asked for.
 */
class AppInitializer private constructor() : ContextWrapper(null) {

    lateinit var application: Application
        private set

    var appName: String = ""
        private set

    private fun attach(app: Application, name: String) {
        application = app
        appName = name
        attachBaseContext(app)
    }

    /**
     * The same Application as the holder, read as a Context or as the Application.
     */
    object AppContext {
        @JvmStatic
        fun getContext(): Context = instance.application

        fun getApplication(): Application = instance.application
    }

    companion object {
        @JvmStatic
        var instance = AppInitializer()
            private set

        @get:JvmName("application")
        val application: Application
            get() = instance.application

        val appName: String
            get() = instance.appName

        fun getApplication(): Application = instance.application

        @JvmStatic
        fun init(app: Application, appName: String) {
            // A ContextWrapper takes its base once: each Application (one per test under Robolectric) gets a new holder.
            instance = AppInitializer().apply { attach(app, appName) }
        }
    }
}
