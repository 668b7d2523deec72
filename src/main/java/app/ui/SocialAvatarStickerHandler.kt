/*
 * Creates and binds social avatar stickers and may show a tap hint on story posts. onAwemeSelected
 * stores the current post. bindStruct reads that post together with two intro flags before posting
 * setShowText to the main thread.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.socialavatar.SocialAvatarStickerModel

/**
 * Handler for social avatar stickers.
 */
class SocialAvatarStickerHandler : StickerFactory(), AwemeAwareStickerComponent {

    /**
     * This is lazy, so the key is read once, on first bind, and later changes to it are not seen
     * by this handler.
     */
    private val consumedIntroFlag = lazy {
        ProfileAvatarPopupHelper.consumedIntroKey.value
    }

    private var aweme: Aweme? = null

    override fun bindStruct(struct: InteractStickerStruct, model: StickerModel) {
        super.bindStruct(struct, model)
        val knb = getRenderer()
        if (knb is SocialAvatarStickerView2 && !consumedIntroFlag.value && StoryFeedHelper.isStoryAweme(aweme)) {
            // The stored flag defaults to false, so a missing entry still lets the hint show.
            if (!StickerIntroPreferences.getKeva().getBoolean("has_consumed_sticker_tap_intro_text", false)) {
                MainThreadHelper.post {
                    knb.setShowText(struct, this)
                }
            }
        }
    }

    override fun createRenderer(): StickerViewHandler<*> {
        return SocialAvatarStickerView2(6, host.config, host).apply {
            addOnAttachStateChangeListener(
                AttachStateListener2(this@SocialAvatarStickerHandler, 1)
            )
        }
    }

    override fun toStickerModel(struct: InteractStickerStruct): StickerModel {
        // Without a social avatar sub-struct, this returns a placeholder model of type
        // SOCIAL_AVATAR with all other fields null.
        return struct.socialAvatarStickerStruct?.let { ssStruct ->
            SocialAvatarStickerConverter.toSocialAvatarModel(ssStruct)
        } ?: SocialAvatarStickerModel(
            BaseStickerModel(type = StickerType.SOCIAL_AVATAR),
            null, null, null, null, null
        )
    }

    override fun onAwemeSelected(aweme: Aweme?) {
        this.aweme = aweme
    }
}
