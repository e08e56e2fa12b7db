/*
 * Abstract two-argument callback; cache is lateinit and throws if read before assignment.
 */
package app.ui.adapter.base

import kotlin.jvm.internal.Lambda

/**
 *  缓存Lambda
 */
abstract class CacheLambda protected constructor(): Lambda<Unit>(0),(ViewHolderAdapter<Any>,Int)->Unit{
    lateinit var cache: ViewHolderAdapter<Any>
}
