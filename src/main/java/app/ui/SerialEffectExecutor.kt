/*
 * Launches the combine-effect request for the slot at index in a serial run and hands the outcome
 * to SerialEffectCallback. It handles the effect JSON, path and input the same way as
 * CombineEffectLaunchBlock. Before that, it logs progress with the seekCost value and the player
 * position, then attaches the effect to the slot and enables it. The request is kept in
 * owner.currentRequest rather than in a shared map, and the callback receives index, slots and
 * retries.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.api.IETTaskService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlin.jvm.internal.AwS534S0100000_7
import org.json.JSONObject

class SerialEffectExecutor(
    private val owner: CombineEffectTask,
    private val index: Int,
    private val slots: List<CombineEffectInfo>,
    private val seekCost: () -> Long,
    private val taskContext: TaskContext,
    private val taskInfo: CombineEffectInfo,
    private val slot: NLETrackSlot,
    private val retries: Int
) : () -> Unit {

    override fun invoke() {
        TaskLogger.log(this.owner, "executeSerial: index=$index, total=${slots.size}, seekToSlot cost=${seekCost.invoke()} currTime = ${taskContext.editorHolder?.player?.getCurrentPosition()}")
        val effect = this.taskInfo.combineEffect
        val originalResourceId = this.slot.getExtra("ep_magic_resource_id")
        val segmentEffect = effect.LIZJ()
        if (segmentEffect != null && StringExt.isNotNullOrEmpty(segmentEffect.LJFF())) {
            // Malformed JSON is swallowed, which skips both the rewrite and the name record.
            runCatching {
                val json = JSONObject(segmentEffect.LJFF())
                if (json.has("editing_effect_algorithm_cache_url")) {
                    json.put("editing_effect_algorithm_cache_url", "")
                    segmentEffect.LJIIIIZZ(SystemApiProxy.jsonToString(json))
                }
                taskContext.effectNames.add(NLEEditorJniJNI.NLESegmentEffect_getEffectName(segmentEffect.LIZJ, segmentEffect))
            }
        }
        // The effect is attached and enabled before the input is built, so the request receives a
        // slot that already carries this effect.
        this.slot.LJFF(effect)
        effect.setEnable(true)
        val editor = this.taskContext.editorHolder?.editor
        MainThreadHelper.postAction(AwS534S0100000_7(editor, 802))
        val path = ServiceLocator.getInstance().getServices().getPathService().resolveDir(PathType.MAGIC_PROCESSOR, "", true).getPath()
        val effectResId = this.slot.getExtra("ep_magic_effect_id")
        val input = CombineEffectInput(this.slot, path, originalResourceId, effectResId, editor, this.taskContext.editorHolder?.player, true)
        val taskService = pluggableSpi(IETTaskService::class.java) as IETTaskService?
        this.owner.currentRequest = taskService?.createTask()
        val request = this.owner.currentRequest
        // With no task service or no created task, currentRequest stays null and no request runs.
        if (request != null) {
            request.execute(input, SerialEffectCallback(this.owner, this.index, this.slots, this.seekCost, this.taskContext, originalResourceId, input, this.slot, effect, this.retries, this.taskInfo))
        }
    }
}
