/*
 * Shows a shared comment as a sticker with an avatar, author name and message. The layout is
 * inflated once in init, before any lazy child lookup runs. bindComment chooses between a
 * background avatar load in a coroutine and a direct image load, and sets the texts only for
 * non-null fields. bindStruct just stores the struct.
 */
package app.ui

import android.content.Context
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.comment.model.CommentVideoModel
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.social.sharedcomment.SharedCommentStickerModel
import com.ss.android.ugc.tiktok.lite.R

class SharedCommentStickerView2 @JvmOverloads constructor(
    context: Context,
    koc: StickerLayerConfig? = null
) :
    StickerView<SharedCommentStickerModel>(context = context, sceneHost = koc) {

    private val avatarIvLazy = LazyFactory2.create {
        findViewById<AvatarImageView4>(R.id.av3)
    }
    private val avatarIv by avatarIvLazy

    private val authorNameTvLazy = LazyFactory2.create {
        findViewById<TuxTextView>(R.id.gsn)
    }
    private val authorNameTv by authorNameTvLazy

    private val commentMessageTvLazy = LazyFactory2.create {
        findViewById<TuxTextView>(R.id.bxj)
    }
    private val commentMessageTv by commentMessageTvLazy

    init {
        val layoutInflater = layoutInflaterOf(context)
        layoutInflater.inflate(
            R.layout.dc1,
            this,
            true
        )
    }

    fun getAvatarIv() = avatarIvLazy.value

    fun bindComment(commentVideoModel: CommentVideoModel, shouldPartialUpdate: Boolean) {
        val shouldUpdateAvatar = shouldPartialUpdate

        val userAvatar = commentVideoModel.userAvatar
        if (userAvatar != null) {
            // Partial updates load the avatar in a launched coroutine at the default size, so
            // bindComment returns before the image is in place.
            if (shouldUpdateAvatar) {
                CoroutineLauncher6.launch {
                    val defaultSize = ButtonDimenTokens.getDefaultDimen()
                    StickerUpdater.loadImageInBackground(
                        getAvatarIv(),
                        userAvatar,
                        defaultSize,
                        defaultSize,
                        defaultSize,
                        defaultSize
                    ).await()
                }
            } else {
                // Otherwise the avatar goes straight to ImageLoader7.
                ImageLoader7.load(
                    avatarIv,
                    userAvatar,
                    -1,
                    -1
                )
            }
        }
        // Unlike CommentStickerView, an empty string still replaces the text here; only null is
        // skipped.
        if (commentVideoModel.commentMsg != null) {
            commentMessageTv.text = commentVideoModel.commentMsg
        }
        if (commentVideoModel.userName != null) {
            // The name is placed into a formatted string resource rather than shown as it is.
            val inverseOfTotal = context.getString(
                R.string.c7i, commentVideoModel.userName
            )
            authorNameTv.text = inverseOfTotal
        }
    }

    /**
     * Fills no views; they change only through bindComment.
     */
    override fun bindStruct(struct: InteractStickerStruct, sticker: StickerModel) {
        this.struct = struct
    }
}
