/*
 * Renders a chat input bar with a text field, send, stop, voice and expand controls, and a photo
 * strip, and switches which of them show through a small SendState machine. The setters for
 * isStop, isVoiceTalkV1, isVoiceTalkV2 and isActive each call refreshSendState, which picks a
 * state and passes it to applyState; applyState toggles views, rebuilds constraints in
 * setConstraints, notifies clickConfig.onStateChange and only then records sendState. Presses on
 * the send layout flow through handleSendBtnTouch, handleVoiceClick and handleSendClick into
 * sendInput or the photo-only callback. Every outward report goes through the nullable callbacks
 * held in clickConfig, and the text is read from the field on each use rather than cached.
 */
package app.ui

import Y.ACListenerS119S0200000_19
import Y.ACListenerS138S0100000_19
import Y.ATListenerS441S0100000_19
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.SystemClock
import android.text.InputFilter
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.bytedance.tux.badge.TuxAlertBadgeLayout
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.app.R.styleable
import com.ss.android.ugc.aweme.tako.botpage.bottombox.TakoReferenceAskInfo
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS540S0100000_13
import kotlin.jvm.internal.AwS546S0100000_19
import kotlin.jvm.internal.AwS615S0100000_19

class TakoInputView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    val screenHeight: Int by LazyFactory2.create(AwS540S0100000_13(context, 717))
    private val sendBtn: TuxIconView by LazyFactory2.create(AwS546S0100000_19(this, 2339))
    private val sendBtnLayout: View by LazyFactory2.create(AwS546S0100000_19(this, 2340))
    val expandLayout: View by LazyFactory2.create(AwS546S0100000_19(this, 2316))
    private val expandBtn: TuxIconView by LazyFactory2.create(AwS546S0100000_19(this, 2360))
    private val stopBtn: TuxIconView by LazyFactory2.create(AwS546S0100000_19(this, 2342))
    private val stopBtnLayout: View? by LazyFactory2.create(AwS546S0100000_19(this, 2344))
    private val voiceBadge: TuxAlertBadgeLayout? by LazyFactory2.create(AwS546S0100000_19(this, 2346))
    private val voiceBtn: TuxIconView? by LazyFactory2.create(AwS546S0100000_19(this, 2352))
    private val voiceBadgeLayout: View? by LazyFactory2.create(AwS546S0100000_19(this, 2349))
    val voiceWaveView: VoiceWaveView2 by LazyFactory2.create(AwS546S0100000_19(this, 2355))
    val inputView: EllipsizingEditText by LazyFactory2.create(AwS546S0100000_19(this, 2322))
    val actionBarModeLayout: ConstraintLayout by LazyFactory2.create(AwS546S0100000_19(this, 2354))
    val actionBarModeIcon: TuxIconView by LazyFactory2.create(AwS546S0100000_19(this, 2351))
    val actionBarModeTextView: TuxTextView by LazyFactory2.create(AwS546S0100000_19(this, 2356))
    val actionBarModeExitIcon: TuxIconView by LazyFactory2.create(AwS546S0100000_19(this, 2348))
    val actionBarSugList: PowerList? by LazyFactory2.create(AwS546S0100000_19(this, 2357))
    val actionModeSplitLine: View? by LazyFactory2.create(AwS546S0100000_19(this, 2359))
    private val inputConstraintLayout: ConstraintLayout by LazyFactory2.create(AwS546S0100000_19(this, 2320))
    val photoDisplayLayout: PhotoDisplayLayout by LazyFactory2.create(AwS546S0100000_19(this, 2330))
    /**
     * Read once at construction; the reference-ask setter compares the current hint against this
     * value to tell whether it has already swapped the hint.
     */
    private val referenceAskHint: String = ViewLayoutUtils5.getString(R.string.ti7)
    private val referenceAskInfoLayout: LinearLayout by LazyFactory2.create(OrderSubmitAction2(context, this, 13))
    private val referenceAskInfoTextView: TuxTextView by LazyFactory2.create(AwS546S0100000_19(this, 2336))
    private val referenceAskInfoIconView: TuxIconView? by LazyFactory2.create(AwS546S0100000_19(this, 2331))
    val imm: InputMethodManager? by LazyFactory2.create(AwS546S0100000_19(this, 2318))
    /**
     * One shared callback holder; setClickConfig mutates it in place, and every handler reads its
     * nullable callbacks at call time, so an unset callback is simply skipped.
     */
    val clickConfig: InputClickListener2 = InputClickListener2(null)

    /**
     * Set by appendVoiceText; while true, isEmptyInputVoiceMode reports the input as empty for
     * voice purposes even when the field holds text.
     */
    var addTextFromVoice = false
    var lastVoiceText = ""
    /**
     * Set by the first click during voice talk V2; the isVoiceTalkV2 setter consumes it when voice
     * talk ends and replays the click.
     */
    var voicePendingSend = false
    var activeSubModeItem: SubModeItem? = null
    var activeSkillLabelData: SkillLabelData? = null
    var actionBarSugListData: List<ActionBarSugItem>? = null
    var photoPickerEntranceView: PhotoPickerEntranceView2? = null
    var photoPickerEntranceViewLayout: View? = null
    /**
     * Hint that was showing before the reference-ask hint replaced it; restored when the ask info
     * becomes invalid, and left null if no swap ever happened.
     */
    private var savedHint: CharSequence? = null
    /**
     * Wall-clock milliseconds of the last ACTION_DOWN on the send button, with 0 meaning no press
     * is pending; handleVoiceClick reports the elapsed time and resets it.
     */
    private var touchDownTime = 0L
    /**
     * Last state passed to applyState, written after the views and callbacks are updated;
     * applyState skips a repeat of this state unless forced, and init sets it to EMPTY after the
     * first refresh.
     */
    internal var sendState: SendState? = null

    @JvmField
    var pendingTouchEvent: MotionEvent? = null

    @JvmField
    var wasFocused: Boolean = false

    @JvmField
    var lastEvent: MotionEvent? = null

    @JvmField
    var voicePendingFlag: Boolean = false

    var isVoiceTalkV1: Boolean = false
        set(value) {
            field = value
            // Flipping the flag rebuilds the visible controls at once through the state precedence
            // in refreshSendState.
            refreshSendState()
        }
    var isVoiceTalkV2: Boolean = false
        set(value) {
            field = value
            refreshSendState()
            // The state is refreshed first so the view has left voice mode, and the pending flag
            // is cleared before the replay; handleVoiceClick then sees isVoiceTalkV2 false and
            // takes the send path exactly once.
            if (!value && voicePendingSend) {
                voicePendingSend = false
                handleVoiceClick(sendBtnLayout)
            }
        }
    var isStop: Boolean = false
        set(value) {
            field = value
            // Stop takes precedence over every voice and text state in refreshSendState.
            refreshSendState()
        }
    var isActive: Boolean = true
        set(value) {
            field = value
            // Inactive views still show a send button, but canSend returns false, so
            // refreshSendState lands on NOT_ACTIVE_SEND.
            refreshSendState()
        }
    var takoReferenceAskInfo: TakoReferenceAskInfo? = null
        set(value) {
            field = value
            // When valid, the layout shows and the hint is swapped. For example, with hint H, the
            // first valid assignment saves H and shows referenceAskHint; a second valid assignment
            // skips the save, so H is not overwritten by the reference hint itself.
            if (AskInfoConverter.isValidAskInfo(value)) {
                ViewUtils2.showView(referenceAskInfoLayout)
                referenceAskInfoTextView.text = value?.text
                referenceAskInfoIconView?.let { iconView ->
                    // Mirrors the icon for right-to-left layouts
                    ViewUtils5.setScaleX(iconView, if (layoutDirection == View.LAYOUT_DIRECTION_RTL) -1f else 1f)
                }
                if (inputView.hint != referenceAskHint) {
                    savedHint = inputView.hint
                    inputView.hint = referenceAskHint
                }
            } else {
                ViewUtils2.hideView(referenceAskInfoLayout)
                // Restores only if the reference hint is still showing and something was saved; a
                // hint changed in the meantime is left as it is.
                if (inputView.hint == referenceAskHint && savedHint != null) {
                    inputView.hint = savedHint
                }
            }
        }
    /**
     * Looks up the context ability for this view's scope on every access and yields an empty map
     * when either the ability or its params are absent.
     */
    val commonParams: Map<String, String>
        get() = AbilityRegistry.getAbility(
            AbilityScope.resolveScope(this, null),
            ITakoContextAbility::class.java,
            null
        )?.getCommonParams() ?: mutableMapOf()

    /**
     * Builds a new pill-shaped drawable on each access; its radius is half the input's minimum
     * height, so with the 48dp minimum set in init the radius is the pixel size of 24dp.
     */
    val defaultBackground: Drawable
        get() = GradientDrawableBuilder().apply {
            cornerRadius = inputView.minimumHeight / 2f
            colorAttr = R.attr.c2
        }.build(context)

    /**
     * Only optimize mode one can report true. The expression groups as (text non-null and empty)
     * or addTextFromVoice, so voice-appended text counts as empty-for-voice.
     */
    val isEmptyInputVoiceMode: Boolean
        get() {
            if (!TakoInputOptimizeConfig.isOptimizeModeOne()) {
                return false
            }
            val text: CharSequence? = TextUtils6.readTakoEditText(inputView, EncseWay("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6paJCA3j3HeX53NP4YQVHzG8nd3cZ6gRXNGEdNA8bI9SKSxWjF8rAy", null))
            return text != null && text.isEmpty() || addTextFromVoice
        }

    init {
        // Supplies the send icon resource and tint below; a missing attribute falls back to
        // resource 0 and to red.
        val typedArray = context.obtainStyledAttributes(attrs, styleable.TokeInputView)
        // Inflation must come before any child view is touched below.
        inflate(context, R.layout.fpl, this)
        sendBtn.setTuxIcon(IconSpec().apply {
            iconRes = typedArray.getResourceId(styleable.TokeInputView_tako_send_icon, 0)
            tintColor = typedArray.getColor(styleable.TokeInputView_tako_send_tint_color, Color.RED)
            width = DpConverter2.dp(20).toPixelSize()
            height = DpConverter2.dp(20).toPixelSize()
        })
        sendBtn.background = GradientDrawableBuilder().apply {
            cornerRadius = DpConverter2.dp(16)
            // The send button background color depends on the Lottie flag here, but
            // updateSendButton later always uses attr zd.
            colorAttr = if (LottieFlags.isEnabled()) R.attr.zd else R.attr.cw
        }.build(context)
        // The send layout gets both a click listener and a touch listener, so a single tap can
        // pass through both the touch and the click handling.
        ViewUtils5.setClickListener(ACListenerS138S0100000_19(this, 207), sendBtnLayout)
        ViewTouchUtils.setTouchListenerWithHandler(sendBtnLayout, AwS615S0100000_19(this, 217))

        voiceBadge?.LIZIZ()

        voiceBtn?.setTuxIcon(IconSpec().apply {
            // The filled mic icon is used only when the Lottie flag is off and the device is not a
            // tablet; updateVoiceButton repeats the same choice.
            iconRes = if (!LottieFlags.isEnabled() && !DeviceUtils3.isTablet()) {
                R.raw.icon_mic_fill
            } else {
                R.raw.icon_microphone
            }
            tintAttr = R.attr.a0r
        })

        stopBtn.setTuxIcon(IconSpec().apply {
            iconRes = R.raw.icon_stop_circle_fill
            tintAttr = R.attr.a0s
        })

        voiceBadgeLayout?.let { l -> ViewUtils5.setClickListener(ACListenerS138S0100000_19(this, 209), l) }
        stopBtnLayout?.let { l -> ViewUtils5.setClickListener(ACListenerS138S0100000_19(this, 210), l) }

        expandBtn.setTuxIcon(IconSpec().apply {
            iconRes = R.raw.icon_chevron_expand
            tintAttr = R.attr.a0u
            width = DpConverter2.dp(20).toPixelSize()
            height = DpConverter2.dp(20).toPixelSize()
        })

        ViewUtils5.setClickListener(ACListenerS119S0200000_19(context, this, 29), expandLayout)

        inputView.addTextChangedListener(TextWatcherDispatcher4(this, 10))
        inputView.onFocusChangeListener =
            FocusChangeDispatcher3(this, 0)
        inputView.setOnTouchListener(ATListenerS441S0100000_19(this, 21))
        inputView.setOnPasteListener(AwS546S0100000_19(this, 2334))
        inputView.setOnLongClickListener(MultiLongClickListener(this, 18))
        // The voice badge's touch and long-click handlers are installed only outside optimize mode
        // two.
        if (!TakoInputOptimizeConfig.isOptimizeModeTwo()) {
            voiceBadgeLayout!!.setOnTouchListener(ATListenerS441S0100000_19(this, 22))
        }
        if (!TakoInputOptimizeConfig.isOptimizeModeTwo()) {
            voiceBadgeLayout!!.setOnLongClickListener(MultiLongClickListener(this, 19))
        }
        TextSizeUtils.setMinTextSize(inputView, DpConverter2.dp(24).toPixelSize())
        inputView.setTuxFont(111)
        // setTextCursorDrawable taking a resource id exists only from API 29, hence the version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            inputView.setTextCursorDrawable(
                if (LottieFlags.isEnabled()) R.drawable.dg8 else R.drawable.dg7
            )
        }
        // This minimum height also sets the corner radius that defaultBackground derives from it.
        inputView.minimumHeight = DpConverter2.dp(48).toPixelSize()
        // Optimize mode one allows six lines and installs VoiceInputFilter, replacing any other
        // filters; otherwise five lines are allowed and the filters are left unchanged.
        if (TakoInputOptimizeConfig.isOptimizeModeOne()) {
            inputView.setMaxLines(6)
            inputView.filters = arrayOf<InputFilter>(VoiceInputFilter(this))
        } else {
            inputView.setMaxLines(5)
        }
        background = GradientDrawableBuilder().apply {
            cornerRadius = DpConverter2.dp(16)
            colorAttr = R.attr.c2
        }.build(context)
        ViewUtils5.setOnClickListenerCompat(findViewById<TuxIconView>(R.id.wnm), ACListenerS138S0100000_19(this, 208))
        // Empties any editable content present at construction, so the first refresh sees empty
        // text.
        TextUtils6.readTakoEditText(inputView, EncseWay("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6paJCA3j3HeX53NP4YQVHzG8nd3cZ6gRXNGEdNA8bI9SKSxWjF8rAy", null))?.clear()
        refreshSendState()
        // Set after the refresh, so the field reads EMPTY whatever state the refresh applied.
        sendState = SendState.EMPTY
    }

    /**
     * Applies the receiver lambda to the shared clickConfig; repeated calls add to or overwrite
     * earlier settings rather than resetting them.
     */
    fun setClickConfig(config: InputClickListener2.() -> Unit) {
        clickConfig.config()
    }

    /**
     * Builds the final text, fills in a default query for photo-only sends, validates the result,
     * then hands text, typed flag and photos to sendCallback and clears the field.
     */
    fun sendInput() {
        var text = TextUtils6.readTakoEditText(inputView, EncseWay("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6paJCA3j3HeX53NP4YQVHzG8nd3cZ6gRXNGEdNA8bI9SKSxWjF8rAy", null)).toString()
        val photoList = photoDisplayLayout.getDisplayPhotoList().toList()
        var isTypedText = false
        // Takes the style prompt only if non-empty. With skill labels on, the text "hi" and prompt
        // "P" become "hi P", and empty text becomes just "P".
        val stylePromptContent = activeSkillLabelData?.convertStyleItem?.stylePromptContent?.takeIf { it.length > 0 }
        if (TakoSkillLabelConfig.isEnabled() && stylePromptContent != null) {
            text = if (text.length > 0) "$text $stylePromptContent" else stylePromptContent
        }
        // Reached only when the text is still blank after the style prompt step and photos exist;
        // the substituted query marks the send as not typed.
        if (text.isBlank() && photoList.isNotEmpty()) {
            if (TakoSkillLabelConfig.isEnabled()) {
                val query = activeSkillLabelData?.query
                text = if (query == null || query.isBlank()) {
                    activeSkillLabelData?.skill?.defaultQuery
                        ?: resources.getQuantityString(R.plurals.ru, photoList.size).replace("...", "", false)
                } else {
                    query
                }
            } else {
                val subMode = activeSubModeItem
                // Sub mode item 2 uses its prompt text, and a null prompt becomes an empty string
                // that the emptiness check below rejects.
                text = if (subMode != null && subMode.itemId == 2) {
                    (subMode.promptText ?: "").replace("...", "", false)
                } else {
                    resources.getQuantityString(R.plurals.ru, photoList.size).replace("...", "", false)
                }
            }
        } else {
            // Set whenever the first branch is skipped, which includes empty text with no photos;
            // that case is then rejected by the checks below.
            isTypedText = true
        }
        // With skill labels on, canSend decides, and it already returns false for an inactive
        // view; so the notActiveClick branch below is reached only with skill labels off.
        if (TakoSkillLabelConfig.isEnabled()) {
            if (!canSend(text, photoList.isNotEmpty())) {
                return
            }
        } else if (isTextEmpty(text)) {
            return
        }
        if (!isActive) {
            clickConfig.notActiveClick?.invoke()
            return
        }
        clickConfig.sendCallback?.invoke(text, isTypedText, photoList)
        // Only the text is cleared here; the photo strip is left for the callback's owner to
        // handle.
        TextUtils6.readTakoEditText(inputView, EncseWay("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6paJCA3j3HeX53NP4YQVHzG8nd3cZ6gRXNGEdNA8bI9SKSxWjF8rAy", null))?.clear()
    }

    /**
     * Sends the given text without any emptiness check, flagged as not typed, along with the
     * current photos, and still clears whatever is typed in the field.
     */
    fun sendText(text: String) {
        val photoList = photoDisplayLayout.getDisplayPhotoList().toList()
        if (!isActive) {
            clickConfig.notActiveClick?.invoke()
            return
        }
        clickConfig.sendCallback?.invoke(text, false, photoList)

        TextUtils6.readTakoEditText(inputView, EncseWay("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6paJCA3j3HeX53NP4YQVHzG8nd3cZ6gRXNGEdNA8bI9SKSxWjF8rAy", null))?.clear()
    }

    /**
     * Both paths clear focus and hide the soft keyboard; with keyboard optimization on, the
     * manager is fetched fresh from the view's context instead of through the lazy imm.
     */
    fun hideKeyboard() {
        if (TakoKeyboardOptConfig.isKeyboardOptEnabled()) {
            val view: View? = inputView
            if (view != null) {
                view.clearFocus()
                val manager = ViewUtils5.getSystemService(view.context, "input_method")
                if (manager is InputMethodManager) {
                    manager.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        } else {
            inputView.clearFocus()
            imm?.hideSoftInputFromWindow(inputView.windowToken, 0)
        }
    }

    /**
     * Must run after inflation. It shows the entrance and re-runs setConstraints, because a
     * visible entrance becomes the end anchor of the input field.
     */
    fun initPhotoPickerEntrance() {
        photoPickerEntranceView = findViewById(R.id.wn0)
        val view = findViewById<View>(R.id.wn1)
        photoPickerEntranceViewLayout = view
        if (view != null) {
            ViewUtils5.setVisibility(View.VISIBLE, view)
            setConstraints(sendState)
            ViewUtils5.setClickListener(ACListenerS138S0100000_19(this, 53), view)
            ViewTouchUtils.setTouchListenerWithHandler(view, null)
        }
    }

    /**
     * Precedence runs as follows: an explicit state is forced; otherwise stop, then voice talk V1,
     * then V2, then the text and photo rules. Passing hasPhotos skips querying the photo strip.
     */
    fun refreshSendState(hasPhotos: Boolean? = null, state: SendState? = null) {
        val text = TextUtils6.readTakoEditText(inputView, EncseWay("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6paJCA3j3HeX53NP4YQVHzG8nd3cZ6gRXNGEdNA8bI9SKSxWjF8rAy", null)).toString()
        val hasPhotoList = hasPhotos ?: photoDisplayLayout.getDisplayPhotoList().isNotEmpty()
        if (state != null) {
            applyState(state, force = true)
            return
        }
        if (isStop) {
            applyState(SendState.STOP)
            return
        }
        if (isVoiceTalkV1) {
            applyState(SendState.VOICE_TALK_V1)
            return
        }
        if (isVoiceTalkV2) {
            applyState(SendState.VOICE_TALK_V2)
            return
        }
        val subMode = activeSubModeItem
        // In sub mode 3 photos alone are not enough, text is still required
        val checkEmptyText = if (subMode != null && subMode.itemId == 3) {
            if (hasPhotoList) {
                if (text.length == 0) {
                    applyState(SendState.EMPTY)
                    return
                }
                false
            } else {
                true
            }
        } else {
            // Outside sub mode 3, empty text is checked only when there are no photos; for
            // example, photos with empty text go straight to canSend.
            !hasPhotoList
        }
        if (checkEmptyText && text.length == 0) {
            val label = activeSkillLabelData
            // Empty text is still allowed when a skill label with a style item is active, because
            // sendInput will supply the style prompt as text.
            if (!TakoSkillLabelConfig.isEnabled() || label == null || label.convertStyleItem == null) {
                applyState(SendState.EMPTY)
                return
            }
        }
        if (canSend(text, hasPhotoList)) {
            // The voice-icon variant is chosen while the input counts as empty-for-voice, which
            // also changes the badge sizing in updateVoiceBadgeLayout.
            applyState(if (isEmptyInputVoiceMode) SendState.ACTIVE_SEND_WITH_VOICE_ICON else SendState.ACTIVE_SEND)
            return
        }
        applyState(SendState.NOT_ACTIVE_SEND)
    }

    /**
     * The emptiness check is skipped only for photos with zero-length text. Traces: photos with ""
     * return isActive; photos with "  " count as empty and need an active label with a style item;
     * no photos with "" also need that label. Anything not rejected returns isActive.
     */
    fun canSend(text: String, hasPhotos: Boolean): Boolean {
        if ((!hasPhotos || text.length != 0) && isTextEmpty(text)) {
            if (!TakoSkillLabelConfig.isEnabled()) {
                return false
            }
            val label = activeSkillLabelData
            if (label == null || label.convertStyleItem == null) {
                return false
            }
        }
        return isActive
    }

    fun applyState(state: SendState, force: Boolean = false) {
        // A repeated state is ignored unless forced, which is why refreshSendState forces an
        // explicitly passed state.
        if (sendState == state && !force) return
        when (state) {
            // The voice badge shows here only in empty-for-voice mode; both active variants enable
            // the send button.
            SendState.ACTIVE_SEND, SendState.ACTIVE_SEND_WITH_VOICE_ICON -> {
                if (shouldShowVoiceBadge()) {
                    voiceBadgeLayout?.let { voiceBadgeLayout -> ViewUtils5.setVisibility(if (isEmptyInputVoiceMode) View.VISIBLE else View.GONE, voiceBadgeLayout) }
                    updateVoiceBadgeLayout(state)
                }
                ViewUtils5.setVisibility(View.VISIBLE, sendBtnLayout)
                if (isPhotoEntranceAllowed()) photoPickerEntranceViewLayout?.let { pePicker -> ViewUtils5.setVisibility(View.VISIBLE, pePicker) }
                stopBtnLayout?.let { stopBtnLayout -> ViewUtils5.setVisibility(View.GONE, stopBtnLayout) }
                ViewUtils5.setViewVisibility(inputView, View.VISIBLE)
                ViewUtils5.setViewVisibilityOrGone(voiceWaveView, View.GONE)
                updateSendButton(true)
            }

            SendState.EMPTY -> {
                // An empty input hides the send button and shows the voice badge when either
                // empty-for-voice mode or the badge rule allows it.
                if (isEmptyInputVoiceMode || shouldShowVoiceBadge()) {
                    voiceBadgeLayout?.let { voiceBadgeLayout -> ViewUtils5.setVisibility(View.VISIBLE, voiceBadgeLayout) }
                    updateVoiceBadgeLayout(state)
                }
                ViewUtils5.setVisibility(View.GONE, sendBtnLayout)
                if (isPhotoEntranceAllowed()) photoPickerEntranceViewLayout?.let { pePicker -> ViewUtils5.setVisibility(View.VISIBLE, pePicker) }
                stopBtnLayout?.let { stopBtnLayout -> ViewUtils5.setVisibility(View.GONE, stopBtnLayout) }
                ViewUtils5.setViewVisibility(inputView, View.VISIBLE)
                ViewUtils5.setViewVisibilityOrGone(voiceWaveView, View.GONE)
            }

            SendState.NOT_ACTIVE_SEND -> {
                if (shouldShowVoiceBadge()) {
                    voiceBadgeLayout?.let { voiceBadgeLayout -> ViewUtils5.setVisibility(View.GONE, voiceBadgeLayout) }
                }
                ViewUtils5.setVisibility(View.VISIBLE, sendBtnLayout)
                if (isPhotoEntranceAllowed()) photoPickerEntranceViewLayout?.let { pePicker -> ViewUtils5.setVisibility(View.VISIBLE, pePicker) }
                stopBtnLayout?.let { stopBtnLayout -> ViewUtils5.setVisibility(View.GONE, stopBtnLayout) }
                ViewUtils5.setViewVisibility(inputView, View.VISIBLE)
                ViewUtils5.setViewVisibilityOrGone(voiceWaveView, View.GONE)
                updateSendButton(false)
            }

            // Stop swaps the send button for the stop button and hides the photo entrance when the
            // entrance is allowed.
            SendState.STOP -> {
                if (shouldShowVoiceBadge()) {
                    voiceBadgeLayout?.let { voiceBadgeLayout -> ViewUtils5.setVisibility(View.GONE, voiceBadgeLayout) }
                }
                ViewUtils5.setVisibility(View.GONE, sendBtnLayout)
                if (isPhotoEntranceAllowed()) photoPickerEntranceViewLayout?.let { pePicker -> ViewUtils5.setVisibility(View.GONE, pePicker) }
                stopBtnLayout?.let { stopBtnLayout -> ViewUtils5.setVisibility(View.VISIBLE, stopBtnLayout) }
                ViewUtils5.setViewVisibility(inputView, View.VISIBLE)
                ViewUtils5.setViewVisibilityOrGone(voiceWaveView, View.GONE)
            }

            // V1 hides both the input and the send button and leaves the wave view's visibility
            // untouched.
            SendState.VOICE_TALK_V1 -> {
                if (shouldShowVoiceBadge()) {
                    voiceBadgeLayout?.let { voiceBadgeLayout -> ViewUtils5.setVisibility(View.GONE, voiceBadgeLayout) }
                }
                ViewUtils5.setVisibility(View.GONE, sendBtnLayout)
                if (isPhotoEntranceAllowed()) photoPickerEntranceViewLayout?.let { pePicker -> ViewUtils5.setVisibility(View.VISIBLE, pePicker) }
                stopBtnLayout?.let { stopBtnLayout -> ViewUtils5.setVisibility(View.GONE, stopBtnLayout) }
                ViewUtils5.setViewVisibility(inputView, View.GONE)
            }

            // V2 replaces the input with the wave view but keeps the send button enabled; that
            // button is what handleVoiceClick's first click acts on.
            SendState.VOICE_TALK_V2 -> {
                if (shouldShowVoiceBadge()) {
                    voiceBadgeLayout?.let { voiceBadgeLayout -> ViewUtils5.setVisibility(View.GONE, voiceBadgeLayout) }
                }
                ViewUtils5.setVisibility(View.VISIBLE, sendBtnLayout)
                if (isPhotoEntranceAllowed()) photoPickerEntranceViewLayout?.let { pePicker -> ViewUtils5.setVisibility(View.VISIBLE, pePicker) }
                stopBtnLayout?.let { stopBtnLayout -> ViewUtils5.setVisibility(View.GONE, stopBtnLayout) }
                updateSendButton(true)
                ViewUtils5.setViewVisibility(inputView, View.GONE)
                ViewUtils5.setViewVisibilityOrGone(voiceWaveView, View.VISIBLE)
            }
        }
        // Constraints are rebuilt after the visibility changes because setConstraints chooses
        // anchors by reading those visibilities; onStateChange runs before sendState is updated.
        setConstraints(state)
        clickConfig.onStateChange?.invoke(state)
        sendState = state
    }

    /**
     * Clones the current constraints, reconnects the input's end and the optional rows, and
     * applies them back. Input end anchor priority: visible photo entrance, then visible stop
     * button, then the send layout if the badge is not visible, otherwise the badge.
     */
    private fun setConstraints(mode: SendState?) {
        ConstraintSetBuilder().apply {
            clone(inputConstraintLayout)
            val inputId = inputView.id
            val entranceLayout = photoPickerEntranceViewLayout
            val stopLayout = stopBtnLayout
            val badgeLayout = voiceBadgeLayout
            val endId = when {
                entranceLayout != null && entranceLayout.visibility == View.VISIBLE -> photoPickerEntranceViewLayout?.id ?: 0
                stopLayout != null && stopLayout.visibility == View.VISIBLE -> stopBtnLayout?.id ?: 0
                badgeLayout == null || badgeLayout.visibility != View.VISIBLE -> sendBtnLayout.id
                else -> voiceBadgeLayout?.id ?: 0
            }
            connect(inputId, ConstraintSet.END, endId, ConstraintSet.START, 0)
            // The split line's bottom attaches to the input's top, or to view jdv when the input
            // is hidden, as in the voice states.
            if (TakoInputOptimizeConfig.isActionModeSplitEnabled()) {
                val splitLineId = actionModeSplitLine?.id ?: 0
                val anchorId = if (inputView.visibility == View.VISIBLE) inputView.id else findViewById<View>(R.id.jdv)?.id ?: 0
                connect(splitLineId, ConstraintSet.BOTTOM, anchorId, ConstraintSet.TOP, 0)
            }
            // In optimize mode two, the photo strip sits above the suggestion list when it is
            // visible, else above the input, else above the send layout; the suggestion list sits
            // above the input or the send layout.
            if (TakoInputOptimizeConfig.isOptimizeModeTwo()) {
                val photoLayoutId = photoDisplayLayout.id
                val sugList = actionBarSugList
                val photoAnchorId = if (sugList != null && sugList.visibility == View.VISIBLE) {
                    actionBarSugList?.id ?: 0
                } else if (inputView.visibility == View.VISIBLE) {
                    inputView.id
                } else {
                    sendBtnLayout.id
                }
                connect(photoLayoutId, ConstraintSet.BOTTOM, photoAnchorId, ConstraintSet.TOP, 0)
                connect(actionBarSugList?.id ?: 0, ConstraintSet.BOTTOM, if (inputView.visibility == View.VISIBLE) inputView.id else sendBtnLayout.id, ConstraintSet.TOP, 0)
            }
        }.applyTo(inputConstraintLayout)
    }

    /**
     * True when no sub mode is active; false only for sub mode item 3.
     */
    fun isPhotoEntranceAllowed(): Boolean = activeSubModeItem?.itemId != 3

    fun shouldShowVoiceBadge(): Boolean = activeSubModeItem?.itemId != 3

    /**
     * Filters are cleared so the installed input filters do not act on dictated text, then
     * restored; lastSegmentIsAppend is recorded for isEmptyInputVoiceMode.
     */
    fun appendVoiceText(text: String, lastSegmentIsAppend: Boolean) {
        addTextFromVoice = lastSegmentIsAppend
        // Input filters are lifted while the voice text is appended
        val backup = inputView.filters
        inputView.filters = arrayOf()
        lastVoiceText = text
        inputView.append(text)
        inputView.filters = backup
    }

    /**
     * Looks up the context ability twice; the result is true only when the bot source is 1 and the
     * bot id is 1L, and a missing ability or signal gives false.
     */
    fun isVoiceTalkAvailable(): Boolean {
        val botId = AbilityRegistry.getAbility(AbilityScope.resolveScope(this, null), ITakoContextAbility::class.java, null)
            ?.getSignalState()?.currentValue()?.botId
        val botSource = AbilityRegistry.getAbility(AbilityScope.resolveScope(this, null), ITakoContextAbility::class.java, null)
            ?.getSignalState()?.currentValue()?.botSource
        return botSource != null && botSource == 1 && botId != null && botId == 1L
    }

    /**
     * Rebuilds the background on every call; enabled means activated with full alpha, disabled
     * means 0.4 alpha.
     */
    fun updateSendButton(enabled: Boolean) {
        sendBtn.isActivated = enabled
        sendBtn.background = GradientDrawableBuilder().apply {
            cornerRadius = DpConverter2.dp(16)
            colorAttr = R.attr.zd
        }.build(sendBtn.context)
        ViewUtils5.setAlpha(sendBtn, if (enabled) 1f else 0.4f)
    }

    /**
     * Enables or disables both the badge layout and the button, and re-tints the icon with attr
     * a0r when enabled or a0u when disabled.
     */
    fun updateVoiceButton(enabled: Boolean) {
        voiceBadgeLayout?.isEnabled = enabled
        voiceBtn?.isEnabled = enabled
        voiceBtn?.setTuxIcon(IconSpec().apply {
            iconRes = if (!LottieFlags.isEnabled() && !DeviceUtils3.isTablet()) {
                R.raw.icon_mic_fill
            } else {
                R.raw.icon_microphone
            }
            tintAttr = if (enabled) R.attr.a0r else R.attr.a0u
        })
    }

    fun handleVoiceClick(view: View) {
        // While voice talk is running the first click only stops the wave and marks the send as pending
        if (isVoiceTalkV2 && !voicePendingSend) {
            voicePendingSend = true
            voiceWaveView.stop()
            return
        }
        // When this config value is true, the send already happened on ACTION_DOWN in
        // handleSendBtnTouch, so the click only reports with duration 0. Otherwise it reports the
        // elapsed press time, for example a down at 1000 and a click at 1180 give 180, and then
        // sends.
        if (!ConfigSlot28.cachedValue.value) {
            if (touchDownTime != 0L) {
                clickConfig.shouldReportTouchDownSend?.invoke(false, System.currentTimeMillis() - touchDownTime)
            }
            handleSendClick(view)
        } else {
            clickConfig.shouldReportTouchDownSend?.invoke(false, 0L)
        }
        // Reset so that a later click without a recorded down does not report a stale duration.
        touchDownTime = 0L
    }

    fun handleSendClick(view: View) {
        // Clicks within 500 ms on the same view are dropped.
        if (ClickGuard.isFastClick(500L, view)) {
            return
        }
        val text = TextUtils6.readTakoEditText(inputView, EncseWay("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6paJCA3j3HeX53NP4YQVHzG8nd3cZ6gRXNGEdNA8bI9SKSxWjF8rAy", null)).toString()
        val photoList = photoDisplayLayout.getDisplayPhotoList().toList()
        if (TakoSkillLabelConfig.isEnabled()) {
            // Everything goes to sendInput unless all of these hold: voice talk is available,
            // photo-only send is enabled, the text is empty, photos are present, and there is no
            // active skill label, or, with labels off, the sub mode is not item 2.
            if (!isVoiceTalkAvailable() || !TakoPhotoOnlySendConfig.isEnabled() || !TextUtils.isEmpty(text) || photoList.isEmpty() || activeSkillLabelData != null) {
                sendInput()
                return
            }
        } else {
            if (!isVoiceTalkAvailable() || !TakoPhotoOnlySendConfig.isEnabled()) {
                sendInput()
                return
            }
            val subMode = activeSubModeItem
            if (subMode != null && subMode.itemId == 2 || !TextUtils.isEmpty(text) || photoList.isEmpty()) {
                sendInput()
                return
            }
        }
        // A photo-only send bypasses sendInput entirely, so the text field is not cleared and no
        // default query is built.
        val photos = photoDisplayLayout.getDisplayPhotoList().toList()
        if (!isActive) {
            clickConfig.notActiveClick?.invoke()
        } else {
            clickConfig.photoOnlySendCallback?.invoke(photos)
        }
    }

    /**
     * A down records the press time and, when the config value is on, sends immediately; an up
     * with the view no longer pressed, or a cancel, reports the aborted touch, and a cancel also
     * clears the press time.
     */
    fun handleSendBtnTouch(event: MotionEvent, view: View) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownTime = System.currentTimeMillis()
                if (ConfigSlot28.cachedValue.value) {
                    handleSendClick(view)
                }
            }

            MotionEvent.ACTION_UP -> {
                if (!view.isPressed) {
                    clickConfig.shouldReportTouchDownSend?.invoke(true, null)
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                touchDownTime = 0L
                clickConfig.shouldReportTouchDownSend?.invoke(true, null)
            }
        }
    }

    fun updateVoiceBadgeLayout(state: SendState) {
        // Only optimize mode one resizes the badge; otherwise the layout keeps its inflated sizes.
        if (!TakoInputOptimizeConfig.isOptimizeModeOne()) {
            return
        }
        val voiceButton = findViewById<View>(R.id.voice_btn)
        // The cast throws if the voice button's parent does not supply FrameLayout params.
        val voiceButtonParams = voiceButton.layoutParams as FrameLayout.LayoutParams
        voiceButtonParams.gravity = Gravity.CENTER
        ViewUtils5.setLayoutParams(voiceButton, voiceButtonParams)
        val badge = findViewById<View>(R.id.voice_badge)
        val badgeParams = badge.layoutParams as ViewGroup.LayoutParams
        badgeParams.width = DpConverter2.dp(36).toPixelSize()
        badgeParams.height = DpConverter2.dp(36).toPixelSize()
        ViewUtils5.setLayoutParams(badge, badgeParams)
        // A 36dp badge with 6dp margins, except that the third margin argument drops to 0 in the
        // voice-icon variant, where the layout also narrows from 48dp to 42dp.
        ViewSpacingUtils.updateMargins(
            badge,
            DpConverter2.dp(6).toPixelSize(),
            DpConverter2.dp(6).toPixelSize(),
            DpConverter2.dp(if (state == SendState.ACTIVE_SEND_WITH_VOICE_ICON) 0 else 6).toPixelSize(),
            DpConverter2.dp(6).toPixelSize()
        )
        val badgeLayout = findViewById<View>(R.id.voice_badge_layout)
        val badgeLayoutParams = badgeLayout.layoutParams as ViewGroup.LayoutParams
        badgeLayoutParams.width = DpConverter2.dp(if (state == SendState.ACTIVE_SEND_WITH_VOICE_ICON) 42 else 48).toPixelSize()
        ViewUtils5.setLayoutParams(badgeLayout, badgeLayoutParams)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && event.actionMasked == MotionEvent.ACTION_DOWN) {
            // Fires for every ACTION_DOWN reaching this view, before any child handles it and
            // whatever the child does with it.
            clickConfig.touchDownCallback?.invoke()
        }
        return super.dispatchTouchEvent(event)
    }

    fun refreshConstraints() {
        // Re-anchors with the current state after outside code changes a child's visibility,
        // without touching any visibility itself.
        setConstraints(sendState)
    }

    fun hideVoiceBadgeAnimation() {
        // Hides the badge without changing sendState, so a later applyState may show it again.
        voiceBadgeLayout?.let { ViewUtils2.hideView(it) }
    }

    fun refreshVoiceBadge() {
        // Repeats the badge call made once in init.
        voiceBadge?.LIZIZ()
    }

    // Translates the event into the coordinate space of the voice badge layout
    fun obtainBadgeRelativeEvent(event: MotionEvent, action: Int): MotionEvent {
        val location = IntArray(2)
        val badgeLocation = IntArray(2)
        getLocationInWindow(location)
        voiceBadgeLayout?.getLocationInWindow(badgeLocation)
        val offsetX = location[0] - badgeLocation[0]
        val offsetY = location[1] - badgeLocation[1]
        val x = event.x - offsetX
        val y = event.y - offsetY
        // MotionEvent.obtain returns a new instance that keeps the original down time and stamps
        // the current uptime as the event time; the caller owns it.
        return MotionEvent.obtain(
            event.downTime, SystemClock.uptimeMillis(), action, x, y, event.pressure,
            event.size, event.metaState, event.xPrecision, event.yPrecision,
            event.deviceId, event.edgeFlags
        )
    }

    companion object {
        // Trims leading and trailing characters up to the space character before checking emptiness
        @JvmStatic
        fun isTextEmpty(text: String): Boolean {
            // For example "  \n" trims to an empty string and counts as empty, while "a " does
            // not.
            return TextUtils.isEmpty(text.trim { it <= ' ' })
        }
    }
}
