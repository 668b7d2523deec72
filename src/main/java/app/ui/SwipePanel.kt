/*
 * A Scene that hosts a text editing panel with one input field, a title, a subtitle and two action
 * buttons, and resizes that panel as the soft keyboard opens and closes. Its dependencies come
 * lazily from the DI container. onViewCreated finds and styles the views and attaches the keyboard
 * listener, and onDestroyView detaches it. onActivityCreated then fills the field from the model,
 * picks the title, observes the container component's LiveData and may hide the panel so it can
 * fade in later. Keyboard height changes go through handleKeyboardHeight into maxPanel, which
 * animates the panel between rootRect's height and the space above the keyboard.
 */
package app.ui

import callbacks.ClickLambda
import callbacks.ObserverLambda
import callbacks.ObserverLambda2
import callbacks.RunnableLambda
import callbacks.UpdateListenerLambda

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.scene.Scene
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.story.shootvideo.textsticker.view.SoftKeyBoardListener
import com.ss.android.ugc.tiktok.lite.R

import java.util.Collections

import kotlin.jvm.internal.AwS567S0100000_5

// 文字转图片的文本编辑面板：输入框、标题、按钮以及随键盘变化的面板高度动效
class SwipePanel(override val diContainer: DiContainer) :
    Scene(), ApiComponentOwner {

    /**
     * The model's creativeModel.text2ImageModel sets the hint, the title, the button labels and
     * whether the buttons are enabled.
     */
    val model: VideoPublishEditModel by DiInject.inject(diContainer, VideoPublishEditModel::class.java, null)
    private val generateCover: IGenerateCover by DiInject.inject(diContainer, IGenerateCover::class.java, null)
    /**
     * canDismiss() decides whether the panel starts hidden and later fades in. reset() is called
     * right before each of those fade-ins.
     */
    val shouldPlayAnim: PanelCallback7 by DiInject.inject(diContainer, PanelCallback7::class.java, null)
    val containerComponent: TextToImageEditContainerApiComponent by DiInject.inject(
        diContainer,
        TextToImageEditContainerApiComponent::class.java,
        null
    )
    private val titleBarApi: TextImageEditCallback by DiInject.inject(diContainer, TextImageEditCallback::class.java, null)
    /**
     * height() is the expanded target height in maxPanel. While this rect is empty (height <= 0),
     * maxPanel returns without animating.
     */
    val rootRect = Rect()
    /**
     * The cast throws if the hosting activity is not a HostActivity. Its first use is the
     * keyboardListener access in onViewCreated, so the scene must already be attached there.
     */
    val hostActivity: HostActivity by lazy {
        requireActivity() as HostActivity
    }
    val keyboardListener: SoftKeyBoardListener by lazy {
        SoftKeyboardHelper.createSoftKeyboardListener(hostActivity)
    }
    /**
     * It is attached in onViewCreated and detached in onDestroyView, so keyboard events arrive
     * only while the view exists.
     */
    val keyboardCallback = EditKeyboardListener(this)
    var panelBody: LinearLayout? = null
    var editText: SearchEditText? = null
    var hint: CharSequence? = null
    var subtitleView: TuxTextView? = null
    var panelLayout: ConstraintLayout? = null
    var openKeyboardButton: TuxTextView? = null
    var titleView: TuxTextView? = null
    var editButton: ActionButton? = null
    var finishButton: ActionButton? = null
    var alphaAnimator: MotionController? = null
    var inputMethodManager: InputMethodManager? = null
    /**
     * This is set only after onActivityCreated has copied the model text into editText. Any
     * watcher work triggered by that setText therefore still sees false.
     */
    var initialized = false
    /**
     * A value of 1 shows panelView, and any other value hides it. Null extras give 0.
     */
    var helpPostEditStyle = 0
    var panelView: View? = null
    var textLinks: TuxTextView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = ViewUtils5.inflateView(
        inflater,
        R.layout.ewk,
        container,
        false
    )

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Attaching here is the first access to the lazy keyboardListener and hostActivity, so
        // requireActivity() runs at this point.
        keyboardListener.attach(keyboardCallback)

        panelBody = view.findViewById(R.id.hpq)

        val input = view.findViewById<SearchEditText>(R.id.gzf)
        //text content show
        if (SearchEntranceGate.isOpen() && model.creativeModel.text2ImageModel.entrance != "search") {
            input.setHint(R.string.ftq)
            val imageStyleText = view.findViewById<TuxTextView>(R.id.gzk)
            imageStyleText.text = TextToImageModeHelper.getCurrentContent()
            ViewUtils5.setTextViewVisibility(imageStyleText, View.VISIBLE)
        }

        ViewUtils5.bindEditClick(input, ClickLambda(this, 53))
        editText = input
        // The stored hint uses the inverse of the condition above, so it picks zt (gate closed or
        // entrance "search") or ftq, matching what the field shows.
        hint = getString(
            if (!SearchEntranceGate.isOpen() || model.creativeModel.text2ImageModel.entrance == "search") {
                R.string.zt
            } else {
                R.string.ftq
            }
        )
        titleView = view.findViewById(R.id.znl)
        subtitleView = view.findViewById<TuxTextView>(R.id.yoo)
        panelLayout = view.findViewById<ConstraintLayout>(R.id.hq3)
        openKeyboardButton = view.findViewById<TuxTextView>(R.id.gyq)
        // A level above 0 uses Tux font 33, an attribute colour and 8dp/20dp vertical margins.
        // Level 0 only swaps the typeface.
        if (IntConfig1037.getLevel() > 0) {
            titleView?.setTuxFont(33)
            titleView?.setTextColorRes(R.attr.a0r)
            (titleView?.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                0, DimensionUtils2.toPixelSize(
                    DpConverter2.dpToPx(8)
                ), 0, DimensionUtils2.toPixelSize(DpConverter2.dpToPx(20))
            )
        } else {
            titleView?.typeface =
                TypefaceFactory2.createTypeface(0.0f, 500, 17.0f, 0.0f, 16.0f, 0.0f, 0, null, 224)
        }
        //panel area
        val container = view.findViewById<View>(R.id.gzh)
        // The height keeps a 3:4 width-to-height ratio inside the horizontal padding, multiplied
        // before the integer division. For example, width 1080 and padding 24 give (1080 - 48) * 4
        // / 3 = 1376.
        container.layoutParams.height =
            (ScreenUtils.getScreenWidth(container.context) - view.paddingLeft * 2) * 4 / 3
        // Both holders are created per view and are shared only with the touch listener below.
        val touchScore = MovementScore()
        val isOperatePanel = BooleanHolder()
        container.setOnTouchListener(
            SwipeDismissTouchListener2(
                touchScore,
                this, isOperatePanel
            )
        )

        panelView = view.findViewById<View>(R.id.gzj)
        val textHint =
            view.findViewById<TextView>(R.id.gzi)
        textHint?.setText(R.string.jn3)
        textLinks = view.findViewById<TuxTextView>(R.id.gzg)
        textLinks?.setText(R.string.jn1)
        val links = textLinks
        if (links != null) {
            ViewUtils5.bindClickListener(links, ClickLambda(this, 54))
        }
        val context = sceneContext
        // Without a scene context, both rounded backgrounds are skipped and the layout's own
        // backgrounds stay.
        if (context != null) {
            val gradientDrawableBuilder3 = GradientDrawableBuilder()
            gradientDrawableBuilder3.radius = DpConverter2.dpToPx(20)
            // The ARGB colour int -1 is opaque white, drawn with a 20dp corner radius.
            gradientDrawableBuilder3.defaultColor = -1
            val textDrawable = gradientDrawableBuilder3.build(context)
            panelBody?.background = textDrawable

            val gradientDrawableBuilder2 = GradientDrawableBuilder()
            gradientDrawableBuilder2.radius = DpConverter2.dpToPx(20)
            gradientDrawableBuilder2.defaultColor = -1
            val openKeyDrawable = gradientDrawableBuilder2.build(context)
            openKeyboardButton?.background = openKeyDrawable
        }

        // text edit
        editText?.addTextChangedListener(TextChangeWatcher(this, 2))

        // Input past 1000 characters is truncated. The filter also applies to the setText in
        // onActivityCreated, so longer restored text is cut.
        val filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(
                1000
            )
        )
        editText?.setFilters(filters)
        //buttons
        editButton = view.findViewById<ActionButton>(R.id.cdz)
        // The edit button is set up first. The finish button's label may copy editButton's current
        // text, so this order matters.
        setupButtonAttr(editButton, false)

        finishButton = view.findViewById<ActionButton>(R.id.ce0)
        setupButtonAttr(finishButton, true)
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        val service = ViewUtils5.getSystemService(
            hostActivity,
            "input_method"
        )
        // A safe cast leaves the manager null if the service is of another type. hideKeyboard and
        // showKeyboard both tolerate null.
        inputMethodManager = service as? InputMethodManager
        ViewUtils5.addGlobalLayoutListener(
            mView.viewTreeObserver,
            GlobalLayoutDispatcher2(this, 5)
        )
        val input = editText
        if (input != null) {
            val str = model.creativeModel.text2ImageModel.text
            // Null model text becomes an empty field.
            input.setText(str ?: "")
        }
        initialized = true
        val extraParams = model.creativeModel.text2ImageModel.extraParams
        helpPostEditStyle = extraParams?.getInt("HELP_POST_EDIT_STYLE") ?: 0
        // The title has this precedence: the search entrance (with jn4 or jn8 by level), then a
        // non-empty custom title, then BoolConfig701. If none applies, the layout's title stays.
        if (model.creativeModel.text2ImageModel.entrance == "search") {
            if (IntConfig1037.getLevel() > 0) {
                titleView?.text = getString(R.string.jn4)
            } else {
                titleView?.text = getString(R.string.jn8)
            }
        } else if (StringParser.isNotEmpty(model.creativeModel.text2ImageModel.textToImageEditTitle)) {
            titleView?.text = (model.creativeModel.text2ImageModel.textToImageEditTitle)
        } else if (BoolConfig701.isEnabled()) {
            if (IntConfig1037.getLevel() > 0) {
                titleView?.text = (getString(R.string.ftl))
            } else {
                titleView?.text = (getString(R.string.ftm))
            }
        }
        containerComponent.setEditTextState(
            model.creativeModel.text2ImageModel.text,
            PublishEditHelper3.isRestoredEdit(model)
        )
        containerComponent.textChanged.observe(this, ObserverLambda2(this, 91))
        containerComponent.doneLiveData.observe(this, ObserverLambda(this, 11))
        containerComponent.keyboardLiveData.observe(this, ObserverLambda2(this, 92))
        containerComponent.dismissLiveData.observe(this, ObserverLambda2(this, 93))
        // When a dismissible start is pending, the container and the panel are made invisible and
        // ce1 is made transparent. handleKeyboardHeight later reveals the panel.
        if (shouldPlayAnim.canDismiss()) {
            ViewUtils5.setFrameVisibility(View.INVISIBLE, mView.findViewById<FrameLayout>(R.id.gzh))
            val layout = panelLayout
            if (layout != null) {
                ViewUtils5.setVisibilityCompat(View.INVISIBLE, layout)
            }
            ViewUtils5.setViewAlpha(mView.findViewById<View>(R.id.ce1), 0.0f)
        }
        if (helpPostEditStyle == 1) {
            val helpView = panelView
            if (helpView != null) {
                ViewUtils5.setViewVisibility(View.VISIBLE, helpView)
            }
        } else {
            val helpView = panelView
            if (helpView != null) {
                ViewUtils5.setViewVisibility(View.GONE, helpView)
            }
        }
    }

    // 锚点入口进入时淡入面板与完成按钮，否则交给容器组件处理
    fun playEnterAnimation() {
        // Only the anchor shoot way, with the animation setting on and outside a restored edit,
        // fades the panel and the finish button's parent in over 250ms. That path returns before
        // showPanel is called.
        if (EnterAnimSettings.enabled.value && model.mShootWay == "text_to_image_anchor"
            && !PublishEditHelper3.isRestoredEdit(model)
        ) {
            shouldPlayAnim.reset()
            val layout = panelLayout
            if (layout != null) {
                ViewUtils5.setVisibilityCompat(View.VISIBLE, layout)
            }
            val anim = ObjectAnimator.ofFloat<View?>(panelLayout, View.ALPHA, 0.0f, 1.0f)
            val buttonAnim = ObjectAnimator.ofFloat<View?>(
                finishButton?.parent as? View,
                View.ALPHA, 0.0f, 1.0f
            )
            val animSet = AnimatorSet()
            animSet.playTogether(anim, buttonAnim)
            animSet.duration = 250L
            animSet.start()
            return
        }
        containerComponent.showPanel(true, false)
    }

    // 根据键盘遮挡的高度伸缩面板；immediate 为 true 时不做过渡
    fun maxPanel(focus: Boolean, immediate: Boolean) {
        // Without a measured rootRect, there is no target height, so nothing is animated.
        if (rootRect.height() <= 0) {
            return
        }
        val duration: Long = 350
        if (focus) {
            val layoutHeight = rootRect.height()
            val visibleFrame = Rect()
            val window = hostActivity.window
            if (window != null) {
                window.decorView?.getWindowVisibleDisplayFrame(visibleFrame)
            }
            // The offset is the part of rootRect below the visible window frame plus a 66dp
            // margin. For example, bottom 2000, visible bottom 1200 and a 198px margin give 998,
            // so the target is height - 998. With no window, the frame stays at 0 and the offset
            // is rootRect.bottom plus the margin.
            val keyboardOffset = rootRect.bottom - visibleFrame.bottom +
                DimensionUtils2.toPixelSize(DpConverter2.dpToPx(66))
            if (keyboardOffset > 0) {
                val params = panelLayout?.layoutParams as? LinearLayout.LayoutParams
                if (params != null) {
                    // The height is fixed and the weight zeroed, so the LinearLayout cannot hand
                    // the panel extra space through weight. That way the animated height actually
                    // takes effect.
                    params.height = rootRect.height()
                    params.weight = 0.0f
                }
                val layout = panelLayout
                if (layout != null) {
                    ViewUtils5.setLinearLayoutParams(layout, params)
                }
                val targetHeight = layoutHeight - keyboardOffset
                val animLayout = panelLayout
                // The animation starts from the current height, or 0 when the layout is gone.
                val scrollStart = animLayout?.height ?: 0
                val maximize = ValueAnimator.ofInt(scrollStart, targetHeight)
                // When immediate is true, the duration is 0 so the panel snaps. Otherwise it takes
                // 350ms.
                maximize.duration = if (immediate) 0L else duration
                maximize.addUpdateListener(UpdateListenerLambda(animLayout, 11))
                maximize.start()
            }
            return
        }
        // When unfocused, the panel always animates back to rootRect's full height over 350ms,
        // ignoring immediate.
        val layout = panelLayout
        val maximize = ValueAnimator.ofInt(layout?.height ?: 0, rootRect.height())
        maximize.duration = 350L
        maximize.addUpdateListener(UpdateListenerLambda(layout, 11))
        maximize.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        keyboardListener.detach()
    }

    fun setupButtonAttr(button: ActionButton?, isPrimary: Boolean) {
        // For the primary button, only its parent's visibility changes: visible at level > 0, gone
        // at level 0.
        if (isPrimary) {
            val btnParent = button?.parent
            if (btnParent is View) {
                ViewUtils5.setViewVisibility(
                    if (IntConfig1037.getLevel() > 0) View.VISIBLE else View.GONE, btnParent
                )
            }
        }

        if (button != null) {
            // The label is jn2 for the search entrance, or ftr when BoolConfig701 is on; the
            // entrance check in that branch always holds there. Otherwise it is editButton's
            // current text, which means the finish button copies the edit button's label.
            button.setText(
                if (model.creativeModel.text2ImageModel.entrance == "search") getString(
                    R.string.jn2
                ) else if (BoolConfig701.isEnabled() && model.creativeModel.text2ImageModel.entrance != "search") getString(
                    R.string.ftr
                ) else {
                    editButton?.text.toString()
                }
            )
        }
        // Only level 2 adds the variant listener. Both branches return early for a null button.
        if (IntConfigLevels559.getLevel() == 2) {
            if (button == null) {
                return
            }
            button.setOnVariantChangedListener(AwS567S0100000_5(this, 301))
        } else if (button == null) {
            return
        }
        // The button is enabled only if the model text is non-empty at setup time.
        button.isEnabled = StringParser.isNotEmpty(model.creativeModel.text2ImageModel.text)
        ViewUtils5.bindClick(button, ClickLambda(this, 55))
    }

    fun hideKeyboard() {
        // The keyboard is hidden only while the container component reports the panel visible.
        // Clearing focus comes first, then the window token is used.
        if (!containerComponent.isVisible()) {
            return
        }
        editText?.clearFocus()
        val manager = inputMethodManager
        if (manager != null) {
            manager.hideSoftInputFromWindow(editText?.windowToken, 0)
        }
    }

    fun showKeyboard() {
        editText?.requestFocus()
        val input = editText
        if (input != null) {
            val editable = ApiCallHooks.getEditableSafely(
                input,
                ApiCallToken(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6te4va0zsyfjeOovHKvH3tUD4CrBs2F9BXgNsQZ5VTgTci3d+OCkT/IsbW2L6YUnMwCg6gOSk=",
                    null
                )
            )
            // The cursor moves to the end of the current text, or to 0 if no editable comes back.
            input.setSelection(editable?.length ?: 0)
        }
        val manager = inputMethodManager
        // A null manager or a refused showSoftInput schedules another attempt after 100ms on the
        // root view. If mView is null, there is no retry.
        if (manager == null || !manager.showSoftInput(editText, 1)) {
            // 键盘未能弹出时稍后重试
            val rootView = mView
            if (rootView != null) {
                HandlerHook.viewPostDelay(rootView, RunnableLambda(this, 71), 100L)
                return
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val editModel = model
        val argumentsSafely =
            SceneNavigationUtils.getArgsHolder(this)?.argumentsSafely
        // The value is 1 only when the guide is enabled and its checked state is not set, and
        // otherwise 0. It is reused below as is_user_education_show.
        TextEditTracker.userEducationShownCount =
            if (editModel.creativeModel.text2ImageModel.enableGuide && !TextToImageModeHelper.isGuideCheckedState()) 1 else 0
        val eventParams = EventParams7()
        eventParams.appendParam(
            "enter_from",
            editModel.enterFrom ?: argumentsSafely?.getString("enter_from")
        )
        eventParams.appendParam("content_type", PublishEditHelper3.getContentTypeStr(editModel))
        eventParams.appendParam("content_source", PublishEditHelper3.getContentSourceType(editModel))
        eventParams.appendParam("shoot_way", editModel.mShootWay)
        eventParams.appendParam("creation_id", editModel.creationId)
        eventParams.appendIntParam(1, "is_text_mode")
        eventParams.appendIntParam(1, "is_text_trans_pic")
        TextImageEvents.addEtParams(editModel, eventParams)
        eventParams.appendParam("entrance", TextImageEvents.getEntrance(editModel))
        eventParams.appendParam("enter_method", editModel.shootEnterMethod)
        eventParams.appendParam("case_content", TextToImageModeHelper.getCurrentContent())
        eventParams.appendParam("case_category", TextToImageModeHelper.getCurrentCategory())
        eventParams.appendIntParam(TextEditTracker.userEducationShownCount, "is_user_education_show")
        // The event is logged on every resume, not only the first.
        EventLogger13.trackEventAll("enter_text_edit_page", eventParams.params)
        // Only the first resume while the value is 0 records the time, and later resumes keep it.
        if (TextEditTracker.pageEnterTime == 0L) {
            TextEditTracker.pageEnterTime = System.currentTimeMillis()
        }
    }

    // 键盘高度变化时同步调整面板高度，并把编辑按钮所在容器移到键盘上方
    fun handleKeyboardHeight(rawKeyboardHeight: Int) {
        // Level 0 only resizes the panel: a positive height expands toward the keyboard, and 0
        // restores it.
        if (IntConfig1037.getLevel() == 0) {
            if (rawKeyboardHeight > 0) {
                maxPanel(true, false)
                return
            }
            maxPanel(false, false)
            return
        }
        val commitButtonContainer = editButton?.parent as? View
        if (commitButtonContainer != null) {
            val layoutParams = commitButtonContainer.layoutParams
            // The margin is written only when the params are not margin params or the bottom
            // margin is still 0. After the first non-zero update, later heights leave it
            // unchanged. For example, a height of 800 sets the bottom margin to 16dp + 800px.
            if (layoutParams !is ViewGroup.MarginLayoutParams || layoutParams.bottomMargin == 0) {
                val marginParams = commitButtonContainer.layoutParams as ViewGroup.MarginLayoutParams
                MarginHelper.updateMargins(
                    marginParams, commitButtonContainer.context, 0, 0,
                    DimensionUtils2.toPixelSize(DpConverter2.dpToPx(20)),
                    DimensionUtils2.toPixelSize(DpConverter2.dpToPx(16)) + rawKeyboardHeight,
                    true
                )
                ViewUtils5.setLayoutParamsSafely(commitButtonContainer, marginParams)
                ViewUtils5.setViewVisibility(View.VISIBLE, commitButtonContainer)
            }
        }
        // On the first keyboard event after a hidden start, the panel is shown and sized
        // immediately, then faded in with the button container over 250ms. The hrq view also fades
        // out unless IntConfigLevels522 is active, and the method returns before the spring below.
        if (shouldPlayAnim.canDismiss()) {
            shouldPlayAnim.reset()
            val layout = panelLayout
            if (layout != null) {
                ViewUtils5.setVisibilityCompat(View.VISIBLE, layout)
            }
            maxPanel(true, true)
            val anim = ObjectAnimator.ofFloat<View?>(
                panelLayout,
                View.ALPHA, 0.0f, 1.0f
            )
            val thumbnailAnim =
                ObjectAnimator.ofFloat<View?>(
                    commitButtonContainer, View.ALPHA, 0.0f, 1.0f
                )
            val animSet = AnimatorSet()
            if (!IntConfigLevels522.isActive()) {
                val flashAnim = ObjectAnimator.ofFloat<View?>(
                    hostActivity.findViewById<View>(R.id.hrq),
                    View.ALPHA, 1.0f, 0.0f
                )
                animSet.playTogether(anim, thumbnailAnim, flashAnim)
            } else {
                animSet.playTogether(anim, thumbnailAnim)
            }
            animSet.duration = 250L
            animSet.start()
            return
        }
        if (rawKeyboardHeight > 0) {
            maxPanel(true, false)
        } else {
            maxPanel(false, false)
        }
        // The alpha is 1 when the keyboard is closed and 0 when it is open. For example, height
        // 800 gives AlphaValue(0, 1), and height 0 gives AlphaValue(1, 0).
        val viewAlpha = if (rawKeyboardHeight == 0) 1.0f else 0.0f
        if (commitButtonContainer != null) {
            ViewUtils5.setViewVisibility(View.VISIBLE, commitButtonContainer)
            val states = Collections.singletonList(
                TUXMotionStateParam(
                    "alphaButton",
                    AlphaValue(viewAlpha, 1.0f - viewAlpha)
                )
            )
            // The previous controller is cancelled and replaced, so alphaAnimator always holds the
            // latest one.
            alphaAnimator?.cancelAll()
            val controller = MotionController(
                commitButtonContainer.context, commitButtonContainer,
                MotionModel(
                    SpringType.SPRING,
                    SpringParam(MotionFloatValue(322.27f), MotionFloatValue(32.31f)), states
                ), false
            )
            alphaAnimator = controller
            // The callback receives the container and the raw height that triggered this spring.
            controller.addCallback("alphaButton", AlphaAnimationListener2(this, commitButtonContainer, rawKeyboardHeight))
            alphaAnimator?.startMotion(true)
        }
    }
}
