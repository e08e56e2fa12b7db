/*
 * Holds one lazily created shared instance; imageLoader must be assigned before any read, or
 * Kotlin throws UninitializedPropertyAccessException.
 */
package app.imagebrowse

/**
 * 图片加载管理类 需要设置 ImageLoader
 */
class ImageLoaderProvider {

    companion object {
        private val instanceLazy = lazy {
            ImageLoaderProvider()
        }

        fun getInstance(): ImageLoaderProvider {
            return instanceLazy.value
        }
    }

    lateinit var imageLoader: ImageLoader

}
