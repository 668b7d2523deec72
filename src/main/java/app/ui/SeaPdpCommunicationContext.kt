/*
 * Mutable holder passed to communication handlers. The page node, container, component and event
 * center are held weakly, so each may be cleared and must be checked before use.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.communication.ISeaPdpCommunicationService
import java.lang.ref.WeakReference

data class SeaPdpCommunicationContext(
    var godaV2Node: WeakReference<ComponentEvent3>? = null,
    var dynamicContainer: WeakReference<DynamicContainer>? = null,
    var pdpPageComponent: WeakReference<ValueSource2<*>>? = null,
    var eventCenter: WeakReference<ISeaPdpCommunicationService>? = null,
    var actionChainSDKContext: ActionChainSDKContext? = null
)
