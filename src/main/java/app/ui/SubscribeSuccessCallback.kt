/*
 * Wraps a subscribe success event in SubscribedNotExpired and passes it to onUpdate with
 * SUBSCRIBE_SUCCESS, but only if matchAll is set or secUid equals targetSecUid.
 */
package app.ui

class SubscribeSuccessCallback(
    private val targetSecUid: String?,
    private val onUpdate: (SubscriptionState, Trigger) -> Unit,
    private val matchAll: Boolean,
) : Function1<SubscribeSuccessData, Unit> {
    override fun invoke(p1: SubscribeSuccessData) {
        if (matchAll || p1.secUid == targetSecUid) {
            onUpdate(
                SubscribedNotExpired(
                    subscribeSuccessData = p1,
                ),
                TriggerSuccess.SUBSCRIBE_SUCCESS
            )
        }
    }
}
