/*
 * Sends multi-guest layout requests to the server: style and panel changes go through
 * switchLayout2 and swaps go through switchSpot2. Enlarge requests go through zoomSpot, or through
 * requestQueue when the target is already zoomed. setCallback sends its own scene 9 zoom request
 * and keeps the subscription in stateHolder. When several positions exist, enlargeUser passes them
 * with a continuation to the listener instead of sending anything.
 */
package app.ui

import Y.CallbackDispatcher6
import Y.LiveCallbackConsumer2

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.api.ILayoutServerApi
import com.bytedance.android.live.liveinteract.multilive.model.EnlargeScreenManageParams
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError
import com.bytedance.mt.protector.impl.collections.ListProtector

import kotlin.jvm.internal.AwS540S0100000_13
import kotlin.jvm.internal.AwS575S0100000_13
import kotlin.jvm.internal.AwS60S1300000_26
import kotlin.jvm.internal.AwS80S1300000_26

import alrelin.linkmic.common.LayoutState
import alrelin.linkmic.common.PosIdentity
import alrelin.linkmic.common.PositionConfig

import webcast.api.linkmic_multi_guest.LayoutUpdateParams
import webcast.api.linkmic_multi_guest.SwitchSpotParams

class ServerLayoutAction : BaseLayoutPresenter() {

    /**
     * Receives enlarge requests whose target the controller already reports as zoomed.
     */
    private val requestQueue: RequestQueue = RequestQueue()

    override fun setLayoutStyle(
        styleType: Int,
        maxPositions: Int,
        onSuccess: () -> Unit,
        onError: (LinkCoreError) -> Unit
    ) {
        val params: LayoutUpdateParams = LayoutUpdateParams()
        BaseLayoutPresenter.fillRoomParams(params)
        params.posConfig = PositionConfig().also { it.maxPosition = maxPositions }
        params.layoutStyle = styleType
        this.switchLayout2(params, onSuccess, null, onError)
    }

    override fun setPanelLayout(
        styleType: Int,
        maxPositions: Int,
        onSuccess: (LayoutState) -> Unit,
        onError: (LinkCoreError) -> Unit
    ) {
        val params: LayoutUpdateParams = LayoutUpdateParams()
        BaseLayoutPresenter.fillRoomParams(params)
        params.posConfig = PositionConfig().also { it.maxPosition = maxPositions }
        params.layoutStyle = styleType
        // Writes styleType into layoutStyle, the same field setLayoutStyle uses. Only the
        // LayoutState success slot is filled here, with null in the no-argument slot.
        this.switchLayout2(params, null, onSuccess, onError)
    }

    override fun swapPosition(
        fromIdentity: PosIdentity,
        toIdentity: PosIdentity,
        onSuccess: AwS540S0100000_13,
        onError: AwS575S0100000_13
    ) {
        // A missing current room gives room id 0, and the channel id comes from the multi-guest
        // session.
        val roomId = LiveUtilsKt.getCurrentRoom()?.id ?: 0L
        val params: SwitchSpotParams = SwitchSpotParams()
        params.roomId = roomId
        params.channelId = MultiGuestUtils.getSessionIdLong(LiveInteractServices.getMultiGuestV3Service())
        params.fromPos = fromIdentity
        params.toPos = toIdentity
        this.switchSpot2(params, onSuccess, onError)
    }

    override fun setCallback(listener: ShowdownRequestListener) {
        val params: EnlargeScreenManageParams = EnlargeScreenManageParams()
        ZoomLinkIdParser.fillParams(params)
        params.scene = 9
        // The result reaches the listener through LiveCallbackConsumer2 and CallbackDispatcher6,
        // and the subscription is added to stateHolder.
        ServiceLocator12.instance().get(ILayoutServerApi::class.java).zoom(params)
            .compose(IoMainSchedulerTransformer())
            .subscribe(
                LiveCallbackConsumer2(listener, 167),
                CallbackDispatcher6(this, listener, 40)
            ).let { stateHolder.add(it) }
    }

    override fun enlargeUser(linkMicId: String, isFromAdmin: Boolean, isToZoomLiveRequest: Boolean, listener: ShowdownRequestListener?, traceInfo: ShowdownCallback?) {
        val positionsController = LinkMicManager.provider().getController()
        // An unknown linkMicId ends the call with no request and no listener callback.
        val positionData = positionsController.findPosition(linkMicId) ?: return

        val params: EnlargeScreenManageParams = EnlargeScreenManageParams()
        ZoomLinkIdParser.fillParams(params)
        params.operatedPosition = positionData
        params.linkmicId = linkMicId
        params.guestUserId = AudienceChecker.getUserIdByInteractId(linkMicId)
        params.mgTraceInfo = TraceInfoMapper.toTraceInfo(traceInfo)

        val callbackState = BaseLayoutPresenter.buildEnlargeState(listener, params)

        // When the target is not zoomed, two or more positions go to the listener. Exactly one
        // position with isToZoomLiveRequest becomes replacedPos, so [A] gives replacedPos [A].
        // Zero positions, or one without the flag, send scene 7 with no replacedPos.
        if (LiveUtilsKt.isFalse(LinkMicManager.provider().getController().isZoomed(linkMicId))) {
            val positions = LinkMicManager.provider().getController().getPositions()
            if (positions.size > 1) {
                // A null listener means nothing is sent on this path.
                listener?.onPositionsChosen(positions, AwS60S1300000_26(params, this, linkMicId, callbackState, 3))
                return
            }
            if (positions.size == 1) {
                if (isToZoomLiveRequest) {
                    val onePosition = ListProtector.get(positions, 0) as PosIdentity
                    params.replacedPos = ListUtils16.asPosList(onePosition)
                }
            }
            params.scene = 7
            zoomSpot(linkMicId, params, callbackState)
        } else {
            // Already zoomed targets are queued with the prepared params and callback state
            // instead of being zoomed directly.
            requestQueue.enqueue(AwS80S1300000_26(params, this, linkMicId, callbackState, 4))
        }
    }
}
