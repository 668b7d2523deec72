/*
 * One process-wide RssApi, created lazily and thread-safely on first access.
 */
package app.ui

object RssServiceHolder {
    val service: RssApi by lazy { RssApi.create() }
}
