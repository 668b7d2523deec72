/*
 * Shows a secret-replies sticker on an Aweme with the author's avatar and the prompt text, and
 * lets the viewer type a reply that is submitted through a reply repository. The init block
 * resolves lazily bound child views, wires the reply field, background and send button, observes
 * viewModel.text and adds a transparent dimming background to the container. showReplyInput(true)
 * moves the sticker to the centre, switches on input mode, opens the keyboard and fades the
 * background in. hideReplyInput undoes each step and animates the sticker back to the start
 * position, which is captured on first use. bindStruct hides the sticker when the Aweme carries no
 * prompt text.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.keva.Keva
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.ui.SmartAvatarImageView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.social.sticker.editcomponent.secretreplies.basesticker.SecretRepliesFeedViewModel
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.secretreplies.SecretRepliesStickerModel
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tools.utils.KeyboardUtils
import java.util.Arrays
import kotlin.jvm.internal.AwS564S0100000_2
import app.ui.click2.ClickListenerWrapper
import app.ui.click.ActionClickListener2
import app.ui.click3.TrackingClickListener
import app.lambdas.ClickListenerLambda
import app.lambdas.ObserverLambda

class SecretRepliesStickerView4(c: HostActivity, koc: StickerLayerConfig, aweme: Aweme?) : BaseStickerView2<SecretRepliesStickerModel>(0, c, null as StickerModel?, koc), StatusProvider {

    /**
     * May be null; the avatar, nickname, prompt text and reply submission are each skipped when it
     * is.
     */
    val aweme: Aweme?
    val secretRepliesRepo = Keva.getRepo("secret_replies")

    /**
     * Each child view is looked up on first access through BaseSecretRepliesStickerView, and the
     * init block forces most of them.
     */
    private val avatarView: SmartAvatarImageView by LazyFactory2.lazy {
        BaseSecretRepliesStickerView.getStickerAvatar(this)
    }

    private val questionText: SearchEditText by LazyFactory2.lazy {
        BaseSecretRepliesStickerView.getQuestionText(this)
    }

    private val questionTitle: TextView by LazyFactory2.lazy {
        BaseSecretRepliesStickerView.getQuestionTitle(this)
    }

    private val replyText: TuxTextView by LazyFactory2.lazy {
        BaseSecretRepliesStickerView.getReplyText(this)
    }

    val replyArea: SearchEditText by LazyFactory2.lazy {
        BaseSecretRepliesStickerView.getReplyArea(this)
    }

    val sendBtn: TuxButton by LazyFactory2.lazy {
        BaseSecretRepliesStickerView.getSendBtn(this)
    }

    private val icon: TuxIconView by LazyFactory2.lazy {
        BaseSecretRepliesStickerView.getIcon(this)
    }

    val secretRepliesView: FrameLayout by LazyFactory2.lazy {
        BaseSecretRepliesStickerView.getSecretRepliesView(this)
    }

    val secretRepliesBackground: FrameLayout by LazyFactory2.lazy {
        BaseSecretRepliesStickerView.getSecretRepliesBackground(this)
    }

    private val infoTextView: TextView by LazyFactory2.lazy {
        BaseSecretRepliesStickerView.getInfoTextView(this)
    }

    private val stickerContainer: LinearLayout by LazyFactory2.lazy {
        BaseSecretRepliesStickerView.getStickerContainer(this)
    }

    private val secretRepliesManager: SecretReplyRepository by LazyFactory2.lazy {
        BaseSecretRepliesStickerView.getSecretRepliesManager()
    }

    val viewModel = SecretRepliesFeedViewModel()
    /**
     * Computed once on first access, then reused as the target of every return animation in
     * positionSticker.
     */
    private val stickerStartPosData: StickerPosition by LazyFactory2.lazy {
        BaseSecretRepliesStickerView.getStickerStartPosData(this)
    }

    init {
        this.aweme = aweme

        replyArea.addTextChangedListener(SwitchingTextWatcher3(this, 3))
        replyArea.setOnEditorActionListener(EditorActionHandler2(this, 0))
        replyArea.setOnFocusChangeListener(ReplyFocusListener(this, 0))

        val background = secretRepliesBackground
        ViewUtils5.setClickListener(ActionClickListener2(this, 2), background)

        // LoginMethodGate decides which lifecycle owner observes the typed text; if that owner is
        // null, the text is not observed here.
        val owner = if (LoginMethodGate.isEnabled()) interactStickerContainerCommonParam?.lifecycleOwner else interactStickerContainerCommonParam?.fallbackLifecycleOwner
        if (owner != null) {
            viewModel.text.observe(owner, ObserverLambda(this, 56))
        }

        // 8 is View.GONE and 0 is View.VISIBLE: the editable question is hidden and the static
        // title is shown.
        ViewUtils5.setVisibility(questionText, 8)
        ViewUtils5.setVisible(questionTitle, 0)

        val container = interactStickerContainerCommonParam?.containerView
        if (container != null) {
            // The dimming background lives in the container view rather than in the sticker, and
            // it starts at alpha 0 so that animateBackground can fade it up to 0.5.
            container.addView(secretRepliesBackground)
        }

        ViewUtils5.setAlpha(secretRepliesBackground, 0.0f)

        if (aweme != null) {
            val author = aweme.getAuthor()
            if (author != null) {
                val request = ImageRequestFactory4.newRequest(toImageUrlModel(author.getAvatarThumb()))
                request.target = avatarView
                ViewUtils5.loadImage(request)
            }
        }

        val tvInfo = infoTextView
        val info = context.getString(R.string.rt8)
        val args = arrayOfNulls<Any>(1)
        val nickname = aweme?.getAuthor()?.getNickname()
        // The single format argument is the author's nickname, or "" when the Aweme, author or
        // nickname is missing.
        args[0] = nickname ?: ""
        tvInfo.setText(ViewUtils5.format(info, Arrays.copyOf(args, 1)))

        // The same string serves as the static reply label and the hint of the editable field, so
        // the two look alike when input mode swaps them.
        val hint = context.getString(R.string.rta)
        replyText.setText(hint)
        replyArea.setHint(hint)
        // 2 is View.TEXT_ALIGNMENT_TEXT_START.
        replyArea.setTextAlignment(2)

        val btn = sendBtn
        btn.setOnVariantChangedListener(AwS564S0100000_2(btn, 882))
        ViewUtils5.setClickListener(ActionClickListener2(this, 1), btn)
        // The send button starts disabled.
        btn.setEnabled(false)

        avatarView.setClickable(false)
        icon.refreshIcon()

        val sticker = stickerContainer
        val gd = GradientDrawable()
        // Shape 0 is GradientDrawable.RECTANGLE, so with a 24dp radius this gives a rounded card;
        // the fill is set only when the theme attribute resolves.
        gd.setShape(0)
        gd.setCornerRadius(DpConverter2.toPx(24).toFloat())
        val bgColor = ThemeAttrResolver2.resolveAttr(R.attr.e5, context)
        if (bgColor != null) {
            gd.setColor(bgColor)
        }
        sticker.setBackground(gd)
    }

    fun showReplyInput(show: Boolean) {
        // Order matters: the sticker starts moving and the field is made focusable before the
        // keyboard is requested for it.
        if (show) {
            positionSticker(true)
            setInputMode(true)
            KeyboardUtils.showKeyboard(context, replyArea)
            interactStickerContainerCommonParam?.animator?.interactionCallback?.onAttach()
            EventTracker43.trackEventAll("send_secret_reply", EventParams7().apply { putString("action_type", "show") }.params)
        } else {
            hideReplyInput()
        }
        // Runs for both branches, so observers of replyVisible see false after
        // showReplyInput(false).
        viewModel.replyVisible.setValue(show)
    }

    /**
     * Unlike showReplyInput(false), this leaves viewModel.replyVisible unchanged, including when
     * it is called from sendReply.
     */
    fun hideReplyInput() {
        positionSticker(false)
        setInputMode(false)
        KeyboardUtils.hideKeyboard(context, replyArea)
        interactStickerContainerCommonParam?.animator?.interactionCallback?.onDismiss()
    }

    fun animateBackground(show: Boolean) {
        // Start values are fixed, so reversing mid-fade jumps to 0.5 or 0 before animating; alpha
        // 0.5 is the dimmed level.
        val anim = if (show) {
            ObjectAnimator.ofFloat(secretRepliesBackground, "alpha", 0.0f, 0.5f)
        } else {
            ObjectAnimator.ofFloat(secretRepliesBackground, "alpha", 0.5f, 0.0f)
        }
        anim.setDuration(200L)
        ViewUtils5.startAnimator(anim)
    }

    /**
     * The prompt is read through a chain of nullable fields from the decoded social blob, and a
     * null at any step hides the whole sticker.
     */
    override fun bindStruct(struct: InteractStickerStruct, model: StickerModel) {
        this.struct = struct
        val promptText = aweme?.let { SocialBlobDecoder.decodeSocialModel(it).getSocialBlob() }
            ?.secret_reply_blob
            ?.secret_reply_sticker_blob
            ?.prompt_text

        if (promptText == null) {
            ViewUtils5.setVisibilityFirst(8, secretRepliesView)
            return
        }

        ViewUtils5.setVisible(questionTitle, 0)
        ViewUtils5.setVisibilityQuick(sendBtn, 8)
        questionTitle.setText(promptText)

        // The previous visibility is captured before setVisibility(0) so that the recompute helper
        // receives both the old and the new value.
        val oldVisibility = getVisibility()
        setVisibility(0)
        AttachInfoRecomputeHelper.recompute(oldVisibility, 0, this)
    }

    override fun getStatus(): Int {
        return 0
    }

    fun sendReply() {
        val text = viewModel.text.getValue()
        val activity = TuxDialogHelper.findActivity(context)

        // Submits only when there is an Aweme, the observed text is non-empty and an activity can
        // be found from the context; otherwise the input still closes and the "send" event is
        // still tracked.
        if (aweme != null && StringParser.isNotEmpty(text) && activity != null) {
            secretRepliesManager.submitReply(aweme, secretRepliesBackground, text)
        }

        hideReplyInput()
        EventTracker43.trackEventAll("send_secret_reply", EventParams7().apply { putString("action_type", "send") }.params)
    }

    fun animateSticker(start: StickerPosition, end: StickerPosition) {
        val animatorSet = AnimatorSet()
        val view = secretRepliesView

        // x and y get only an end value, so they animate from the view's current position, and
        // start.x and start.y are ignored; scale and rotation animate from start to end.
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(view, "x", end.x),
            ObjectAnimator.ofFloat(view, "y", end.y),
            ObjectAnimator.ofFloat(view, "scaleX", start.scale, end.scale),
            ObjectAnimator.ofFloat(view, "scaleY", start.scale, end.scale),
            ObjectAnimator.ofFloat(view, "rotation", start.rotation, end.rotation)
        )
        animatorSet.setDuration(300L)
        animatorSet.start()
    }

    fun setInputMode(enable: Boolean) {
        if (enable) {
            ViewUtils5.setVisibilityQuick(sendBtn, 0)
            ViewUtils5.setVisibilityFirst(0, secretRepliesBackground)
            ViewUtils5.setVisibility(replyArea, 0)
            ViewUtils5.setVisibilityNoAnim(replyText, 8)

            val area = replyArea
            area.setEnabled(true)
            // 1 is InputType.TYPE_CLASS_TEXT, which turns the field into a plain text input while
            // the reply is being written.
            area.setInputType(1)
            area.setClickable(true)
            area.setFocusableInTouchMode(true)
            area.requestFocus()
            area.setSelection(0)

            val params = area.getLayoutParams()

            var coordinatorParams: FrameLayout.LayoutParams? = null
            if (params is FrameLayout.LayoutParams) {
                coordinatorParams = params as FrameLayout.LayoutParams
            }
            // 8388611 is Gravity.START; if the parent's params are not FrameLayout.LayoutParams,
            // null is passed on unchanged.
            coordinatorParams?.gravity = 8388611

                ViewUtils5.setLayoutParams(
            area,
            coordinatorParams
        )

            animateBackground(true)
        } else {
            ViewUtils5.setVisibilityQuick(sendBtn, 8)
            ViewUtils5.setVisibilityFirst(8, secretRepliesBackground)
            ViewUtils5.setVisibility(replyArea, 8)
            ViewUtils5.setVisibilityNoAnim(replyText, 0)

            val area = replyArea
            // Leaving input mode clears the typed text through the editable, so the next session
            // starts empty.
            val editableText = ApiCallHooks.getEditable(
            area,
            EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmnYJbP0HxrPah5xMPTV/JolMnC3GIt2Qychq2+5OzPP0huV1EAC0ZONw3kPWliANtKYtALUIkyM+01O26fa393eHmKsQn07lZhMGA=", null)
        )
            editableText?.clear()
            area.clearFocus()

            val params = area.getLayoutParams()

            var coordinatorParams: FrameLayout.LayoutParams? = null
            if (params is FrameLayout.LayoutParams) {
                coordinatorParams = params as FrameLayout.LayoutParams
            }
            // 49 is Gravity.TOP or Gravity.CENTER_HORIZONTAL, which centres the field under the
            // title when it is idle.
            coordinatorParams?.gravity = 49

                ViewUtils5.setLayoutParams(
            area,
            coordinatorParams
        )

            animateBackground(false)
        }
    }

    /**
     * Only rotation and scale from currentPos matter, because animateSticker ignores the start x
     * and y.
     */
    fun positionSticker(up: Boolean) {
        val sticker = secretRepliesView
        val currentPos = StickerPosition(0f, 0f, sticker.getRotation(), sticker.getScaleX())

        // Resolves the lazy start position before the sticker is moved
        if (up) {
            stickerStartPosData
        } else {
            stickerStartPosData
        }

        if (up) {
            val widthSource = interactStickerContainerCommonParam?.containerView
            // The container's size is used when it exists, otherwise the screen size; for example,
            // 1080 by 1920 with pixel values of 720 and 360 gives a target of x = 540 − 360 = 180
            // and y = 960 − 720 = 240.
            val screenWidth = if (widthSource != null) widthSource.getWidth() else ScreenUtils3.getScreenWidth(context)
            val heightSource = interactStickerContainerCommonParam?.containerView
            val screenHeight = if (heightSource != null) heightSource.getHeight() else ScreenUtils3.getScreenHeight(context)
            animateSticker(
                currentPos,
                StickerPosition(
                    screenWidth / 2.0f - (DimensionUtils2.pxValue(DpConverter2.toPx(240)) / 2),
                    screenHeight / 2.0f - (DimensionUtils2.pxValue(DpConverter2.toPx(120)) * 2),
                    0.0f,
                    1.0f
                )
            )
        } else {
            // Returning animates rotation from 0 and scale from 1 back to the saved values, while
            // x and y move from wherever the sticker currently is.
            animateSticker(
                StickerPosition(
                    stickerStartPosData.x,
                    stickerStartPosData.y,
                    0.0f,
                    1.0f
                ),
                stickerStartPosData
            )
        }
    }

    override fun pause() {
        // The base listener is wrapped once more only when FeatureFlags134.clickWrapper is set,
        // and the tracking listener wraps whichever results.
        var listener: View.OnClickListener = ClickListenerLambda(this, 129)
        if (FeatureFlags134.clickWrapper) {
            listener = ClickListenerWrapper(listener)
        }
        val trackingListener = TrackingClickListener(listener)
        // When the provider reports offline, the view listener is injected before the click
        // listener is set.
        if (OfflineState.provider.isOffline()) {
            ViewListenerHooks.injector.injectViewListener(this)
        }
        setOnClickListener(trackingListener)
    }
}
