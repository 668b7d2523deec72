/*
 * Applies an effect whose extra data names a social avatar expression. It parses extra into a map,
 * takes the "expression" string, asks the pluggable ISocialAvatarStoryPostService for the matching
 * sticker struct, submits that to the editor sticker API in COMMIT mode and then reports the
 * expression id to the IM social avatar service. A null or empty extra, a failed parse, a missing
 * or non-string "expression", an absent service or an unknown id each returns early, with nothing
 * submitted or reported.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.socialavatar.api.ISocialAvatarStoryPostService
import com.ss.android.ugc.effectmanager.effect.model.Effect

class SocialAvatarEffectHandler(
    override val diContainer: DiContainer
) : BaseComponent2(), EditEffectView, DiContainerOwner {

    /**
     * Resolved from diContainer with a null default, so the handler still runs when no sticker API
     * is provided.
     */
    private val infiniStickerApi: EditorInfiniStickerApi? by diProvide(diContainer, EditorInfiniStickerApi::class.java, null)
    override val apiComponent: ComponentMarker
        get() {
            asApiComponent()
            return this
        }

    override fun applyEffect(effect: Effect) {
        if (effect.extra.isNullOrEmpty()) return

        val map = effect.extra.parseConcurrentMap()
        if (map == null) return

        val expressionFileId = map["expression"] as? String ?: return
        val svc = pluggableSpi(ISocialAvatarStoryPostService::class.java) ?: return
        val struct = svc.findStickerStruct(expressionFileId) ?: return

        // With no sticker API the submit is skipped, yet the report below still runs.
        infiniStickerApi?.submit(struct.toSocialAvatarModel(), CommitMode.COMMIT)

        val api = IMStickerApi.Companion.getInstance().imSocialAvatarService
        api.reportSocialAvatar(expressionFileId)
    }

    fun asApiComponent(): EditEffectView {
        return this
    }
}
