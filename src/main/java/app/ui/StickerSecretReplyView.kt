/*
 * Shows a secret-reply response sticker. The layout is inflated once in init. bindStruct reads the
 * prompt and reply text from the aweme's decoded blob and restyles both panels. It also looks up a
 * reply index through the container's interaction callback and builds reply and dismiss buttons
 * around that index. A bottom popup anchored on anchorView is then handed to the anchor's click
 * action. If the blob is missing, binding stops right after storing the struct.
 */
package app.ui

import actions.PopupClickAction
import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.secretreplies.SecretRepliesResponseStickerModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS49S0301000_30
import listeners.DismissClickListener
import listeners.ReplyClickListener

class StickerSecretReplyView(context: Context, koc: StickerLayerConfig? = null, val aweme: Aweme? = null) : StickerView<SecretRepliesResponseStickerModel>(context, koc = koc) {

    val anchorView: ConstraintLayout
    val promptText: TuxTextView
    val replyText: TuxTextView
    val topPanel: ConstraintLayout
    val bottomPanel: ConstraintLayout

    override var lifecycleOwner: LifecycleOwner? = null
    override var observable: ObservableState3<SecretRepliesResponseStickerModel>? = null

    /**
     * Inflation uses attachToRoot true, so the lookups below search the inflated tree; they must
     * come after inflation because the fields are non-null vals.
     */
    init {
        val view = ViewHooks.inflate(
            ViewHooks.layoutInflater(context),
            R.layout.f9w,
            this,
            true
        )

        anchorView = view.findViewById(R.id.dm6)
        promptText = view.findViewById(R.id.zeg)
        replyText = view.findViewById(R.id.zef)
        topPanel = view.findViewById(R.id.dm5)
        bottomPanel = view.findViewById(R.id.dm4)
    }

    /**
     * cornerRadii takes pairs for top-left, top-right, bottom-right and bottom-left, so the top
     * panel rounds only its top corners and the bottom panel only its bottom ones; a fill color is
     * set only when the theme attribute resolves.
     */
    fun updateBackgrounds() {
        val radius = 18.dp().toFloat()
        topPanel.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadii = floatArrayOf(radius,radius, radius,radius, 0f,0f, 0f,0f)
            UIUtils.getColor(R.attr.sx, context)?.let {
                setColor(it)
            }
        }

        bottomPanel.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadii = floatArrayOf(0f,0f, 0f,0f, radius,radius, radius,radius)
            UIUtils.getColor(R.attr.e5, context)?.let {
                setColor(it)
            }
        }
    }

    override fun bindStruct(struct: InteractStickerStruct, model: StickerModel) {
        this.struct = struct

        // Returns early when there is no aweme or any link in this chain is null, leaving texts,
        // backgrounds and the click listener as they were.
        val responseBlob = aweme?.decode()?.socialBlob?.secret_reply_blob?.secret_reply_response_sticker_blob
            ?: return
        val itemId = responseBlob.item_id.toString()
        val ownerUid = aweme?.author?.uid
        val interactionCallback = interactStickerContainerCommonParam?.animator?.interactionCallback
        // Becomes -1 when the callback, the owner uid or the looked-up index is null; the popup
        // condition below treats -1 as no reply.
        val replyIndex = interactionCallback?.let { icb ->
            ownerUid?.let { uid ->
                icb.findReplyIndex(
                    uid,
                    itemId
                )
            }
        } ?: -1

        val replyButton = ButtonModel2().apply {
            text = context.getString(R.string.rsq)
            onClick = ReplyClickListener(replyIndex, this@StickerSecretReplyView, interactionCallback, 5)
        }

        val dismissButton = ButtonModel2().apply {
            text = context.getString(R.string.rsr)
            onClick = DismissClickListener(interactionCallback, this@StickerSecretReplyView, 28)
        }

        // The popup is only built when a reply exists or the callback allows it.
        val popup: Popup2? = if (replyIndex == -1
            && (interactionCallback == null || interactionCallback.isEnabled() != true)
        ) {
            null
        } else {
            // The popup sits below anchorView, is closed by touching outside it, has duration
            // 3000L, and gets the index, the callback and both buttons as its content.
            PopupBuilder(context).apply {
                config.position = PopupPosition4.BOTTOM
                config.anchor = anchorView
                config.outsideTouchable = true
                config.duration = 3000L
                setContent(AwS49S0301000_30(replyIndex, replyButton, interactionCallback, dismissButton, 0))
            }.build()
        }

        // This runs even when popup is null, so the anchor gets this listener on every bind that
        // passes the early return.
        ViewHooks.setClickListener(PopupClickAction(popup, 32), anchorView)
        promptText.text = responseBlob.prompt_text
        replyText.text = responseBlob.reply_text
        updateBackgrounds()
    }


}
