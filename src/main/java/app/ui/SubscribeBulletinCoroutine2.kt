/*
 * Subscribes or unsubscribes the user to a bulletin through BulletinUtils2. It then finishes the
 * bridge call with a SuccessResult12 whose success field is 1 when that call returned true and 0
 * otherwise. The same completionBlock is also handed to the callback wrapper passed into the
 * subscription call.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.profile.model.User
import kotlin.jvm.internal.AwS574S0100000_12

suspend fun subscribeBulletinCoroutine2(
    hostActivity: HostActivity,
    bulletinId: Long,
    containerId: String?,
    subscribe: Boolean,
    eventParams: Map<String, String>?,
    eventType: String?,
    source: String?,
    user: User?,
    completionBlock: CompletionBlock<SuccessResult12>,
    bridgeMethod: SubscribeBulletinHandler
) {
    SystemTrace.beginSection("SubscribeBulletinMethod@7544.handle$1")
    var success: Int
    success = if (BulletinUtils2.instance.subscribeBulletin2(
            hostActivity = hostActivity,
            bulletinId = bulletinId,
            containerId = containerId,
            subscribe = subscribe,
            eventParams = eventParams,
            eventType = eventType,
            source = source,
            user = user,
            callback = AwS574S0100000_12(completionBlock, 692)
        )
    ) 1 else 0
    // Null when the handler has no bridge SDK context; the model is then created with a null
    // container ID.
    var sdkContainerId = bridgeMethod.IBridgeSdkContext?.containerID
    val m = (ObjectFactory2.createModel(SuccessResult12::class.java, sdkContainerId) as SuccessResult12)
    m.success = success
    BridgeCallbacks.finish(completionBlock, m)
    SystemTrace.endSection("SubscribeBulletinMethod@7544.handle$1")
}
