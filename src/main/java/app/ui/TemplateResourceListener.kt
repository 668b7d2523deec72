/*
 * Forwards a resource readiness change into host state only when its id matches the current
 * template's resource_id.
 */
package app.ui

class TemplateResourceListener(private val host: TemplateFeedUIComponent) : ResourceStatusListener {

    override fun onResourceReady(resourceId: String, ready: Boolean) {
        if (host.curTemplate?.asset?.resource_id == resourceId) {
            host.setState {
                withResourceReady(ready)
            }
        }
    }
}
