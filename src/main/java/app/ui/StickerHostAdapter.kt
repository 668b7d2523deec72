/*
 * Adapts an EffectTask2 host to TextStickerView2. Most methods read or forward host state, while
 * several return fixed values or do nothing. The text sticker player is created lazily and cached
 * on the host.
 */
package app.ui

import android.graphics.RectF
import android.text.TextWatcher
import com.ss.android.ugc.aweme.effectplatform.EffectPlatform
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TTSVoiceModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextFontModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import kotlin.jvm.internal.AwS535S0100000_8

/**
 * 将文本贴纸编辑所需的能力委托给宿主。
 */
class StickerHostAdapter(val host: EffectTask2) : TextStickerView2 {
    /**
     * True only when the host has an edit model and that model is an MV theme video.
     */
    override fun isVisible(): Boolean {
        val editModel = host.editModel
        return editModel != null && editModel.isMvThemeVideoType
    }

    override fun getIndex(): Int = -1

    /**
     * The resolved editor is cast with as, so a container entry of another type throws
     * ClassCastException.
     */
    override fun getTextState(): TextStickerApplier2 =
        host.diContainer.resolve(null, TextStickerEditor2::class.java) as TextStickerApplier2

    override fun applyFont(head: TextFontModel, delegate: Int, kvWithRepo: Int) {
        // noop
    }

    override fun getTextStyle(): TextEditorCallbacks? = null

    override fun updateText(text: String): Boolean = EffectPlatform.isTextFont(text, false)

    override fun isBold(): Boolean = true

    override fun reset() {}

    override fun getTextFont(): TextFontModel? = TextFontDefaults.createDefaultFontModel()

    override fun getEditConfig(): EditTextStickerConfig? = host.editConfig

    override fun setFontPath(path: String) {}

    override fun getMaxLines(): Int = 1

    override fun getTextWatcher(): TextWatcher? = host.textWatcher

    override fun getBounds(): RectF? = null

    override fun getTextLength(): Int = 0

    /**
     * A read-only host returns true before anything else. Otherwise a true condition returns
     * false, and only then is the result the inverse of host.isEditableAt(mode). For example, a
     * writable host with condition false and an editable mode returns false.
     */
    override fun setEditable(mode: Int, condition: Boolean): Boolean {
        if (host.isReadOnly) {
            return true
        }
        if (condition) {
            return false
        }
        return !host.isEditableAt(mode)
    }

    override fun getTtsVoice(): TTSVoiceModel? = null

    override fun findTextIndex(
        model: TextStickerModel,
        owner: String
    ): Int = 0

    /**
     * Reuses host.stickerPlayer when set. Otherwise it needs both draftSession and editor and
     * returns null without creating anything if either is missing. The new player is stored on the
     * host, so later calls return the same instance.
     */
    override fun getBackground(): TextStickerPlayer? {
        val existing = host.stickerPlayer
        if (existing != null) {
            return existing
        }
        val session = host.draftSession ?: return null
        val editor = host.editor ?: return null
        val player = TextStickerPlayer(
            ActivityResolver3.getContext(host),
            editor,
            host.editModel,
            host.lifecycleOwner,
            session.canvasSize,
            host
        )
        host.stickerPlayer = player
        return player
    }

    override fun getEventListener(): TextStickerEventListener = host.eventListener

    override fun bindModel(
        model: TextStickerModel,
        onShow: AwS535S0100000_8
    ) {
        // no-op
    }

    /**
     * Editing needs both per-owner editability on the host and edit-flow eligibility of its edit
     * model.
     */
    override fun canEdit(owner: Int): Boolean =
        host.isEditableAt(owner) &&
            EditModelHelper.isEditFlowEligible(host.editModel)

    override fun isReadOnlyMode(): Boolean = false
}
