/*
 * Resolves an effect for a panel, either by fetching a list with the hint as the only id or by
 * looking it up by name. It then applies the effect on the IO dispatcher, downloading it first
 * when the effect manager reports it missing. Download progress is posted to the data channel.
 * Every exit ends the trace section begun at entry.
 */
package app.ui

import com.bytedance.android.livesdk.dataChannel.EffectDownloadEvent
import com.bytedance.android.livesdkapi.depend.model.LiveEffect

import java.util.Collections

/**
 * 设置特效：按 downloadHint 选择拉取特效列表或直接查找特效；
 * 未下载时先通过 DataChannel 通知下载状态（1 开始，3 失败），下载成功后再执行设置任务。
 */
suspend fun setEffectCoroutine(panel: String, hint: String, effectName: String?, isDownloaded: () -> Boolean, onSuccess: (LiveEffect) -> Unit, onFailure: (LiveEffect) -> Unit, downloadHint: Boolean, silent: Boolean): Boolean {
    TraceSection.begin("LiveEffectController@4857.setEffect$2")
    var liveEffect: LiveEffect? = null
    if (!downloadHint) {
        // With no name there is nothing to look up, so the not-found branch below returns false.
        liveEffect = if (effectName != null) {
            ComposerManager.findEffect(hint, panel, effectName)
        } else {
            null
        }
    } else {
        val paramsMap: Map<String, String> = mapOf("panel" to EffectConstants.getEffectPanel())
        val effectList = ComposerManager.fetchEffectList(panel, Collections.singletonList(hint), "", paramsMap)
        // Only the first fetched entry is used, and an empty list gives null.
        liveEffect = effectList.getOrNull(0)
    }
    val target = liveEffect
    if (target == null) {
        Logger.log("LiveEffectController", "setEffect: $hint not found")
        TraceSection.end("LiveEffectController@4857.setEffect$2")
        return false
    }
    val effect = target.effect
    if (effect == null) {
        Logger.log("LiveEffectController", "setEffect: $hint effect is null")
        TraceSection.end("LiveEffectController@4857.setEffect$2")
        return false
    }
    // If there is no effect manager, the download check is skipped and the effect is treated as
    // already downloaded.
    if (ComposerManager.getEffectRepository().getEffectManager() == null || ComposerManager.getEffectRepository().getEffectManager()!!.isEffectDownloaded(effect)) {
        val r = CoroutineLauncher6.withDispatcher(IoDispatcher.getIo(), SetEffectDownloadTask(isDownloaded, onSuccess, target, panel, effectName, silent, onFailure, hint)) as Boolean
        TraceSection.end("LiveEffectController@4857.setEffect$2")
        return r
    }
    val channel = ComposerManager.getDataChannel()
    // Code 1 is posted before the download and code 3 on failure. This function posts no code on
    // success.
    channel?.put(EffectDownloadEvent::class.java, Pair(1, effect))
    val downloadResult = ComposerManager.getEffectRepository().downloadEffect(effect)
    val result = if (!downloadResult) {
        val channel2 = ComposerManager.getDataChannel()
        channel2?.put(EffectDownloadEvent::class.java, Pair(3, effect))
        Logger.log("LiveEffectController", "setEffect: downloadEffect $hint failed")
        false
    } else {
        Logger.log("LiveEffectController", "setEffect: downloadEffect $hint success")
        CoroutineLauncher6.withDispatcher(IoDispatcher.getIo(), SetEffectSuccessTask(isDownloaded, onSuccess, target, panel, effectName, silent, onFailure, hint, effect)) as Boolean
    }
    TraceSection.end("LiveEffectController@4857.setEffect$2")
    return result
}
