/*
 * Reads FiberIdHelper48.textClassify lazily on first access and keeps that value.
 */
package app.ui

object SingletonHolder33 {
    val lazyValue by lazy { FiberIdHelper48.textClassify }
}
