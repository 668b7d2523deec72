package app.ui

import android.os.Bundle
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.livesdk.model.message.PrivilegeDynamicEffectMessage
import com.bytedance.android.livesdk.topeffect.LiveTopStickerEffectWidget
import kotlin.jvm.internal.AFwS175S0000000_1
import kotlin.jvm.internal.AwS360S0200000_1

suspend fun StickerEffectCoroutine(
    model: PrivilegeDynamicEffectMessage.StickerEffectModel,
    widget: LiveTopStickerEffectWidget,
    message: PrivilegeDynamicEffectMessage
) {
    TraceLogger.begin("LiveTopStickerEffectWidget@b002.playEffect\$1")
    val isSuccess = ServiceLocator26.getService(IEffectService::class.java)
        .liveEffectController
        .applyEffect(
            model.resourceId, model.panelType, "",
            AFwS175S0000000_1.`get$arr$`(355),
            AwS360S0200000_1(widget, model, 87),
            null, true, false
        )
    if (isSuccess) {
        widget.reportPrivilegeShow(message)
        widget.handler.sendMessageDelayed(
            widget.handler.obtainMessage(1001).apply {
                data = Bundle().apply {
                    ViewUtils5.putString("panel_name", model.panelType, this)
                }
            },
            model.duration
        )
    } else {
        MessageQueue3.onMessageFinish()
    }
    TraceLogger.end("LiveTopStickerEffectWidget@b002.playEffect\$1")
}
