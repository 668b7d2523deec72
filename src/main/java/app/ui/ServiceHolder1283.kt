/*
 * Wraps a factory that builds AavnAmeServiceImpl in an untyped deferred value from LazyFactory2.
 */
package app.ui

object ServiceHolder1283 {

    val lazyService: DeferredValue2<Any?> = LazyFactory2.create { AavnAmeServiceImpl() }

}
