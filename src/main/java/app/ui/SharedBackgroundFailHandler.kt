/*
 * Handles a shared background entity's failure reason. "has_params" shows a toast, while any other
 * reason is reported to the function call tracker with the entity's play id.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.SharedBackgroundEntity
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.FunctionReferenceImpl

class SharedBackgroundFailHandler(entity: BasePlayEntity) : FunctionReferenceImpl(
    1, entity, SharedBackgroundEntity::class.java, "onEntityFail", "onEntityFail(Ljava/lang/String;)V", 0
), Function1<String?, Unit> {
    override fun invoke(reason: String?) {
        val entity = receiver as SharedBackgroundEntity
        if (reason == "has_params") {
            ToastUtils.showToast(R.string.wa6)
        } else {
            // A null reason is reported as an empty string.
            FunctionCallTracker.reportFunctionCall(
                -1, "entity_ready_to_start", entity.config.playId, 0L, "anchor", reason ?: "", ""
            )
        }
    }
}
