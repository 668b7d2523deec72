/*
 * Bundles nullable page name, short and long links, configs and older details.
 */
package app.ui

data class ShortLinkErrorDetails(
    val pageName: String?,
    val shortLink: String?,
    val longLink: String?,
    val pageConfig: PageConfig?,
    val realTimeParams: RealTimeParams?,
    val oldDetails: String?
)
