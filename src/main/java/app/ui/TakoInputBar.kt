/*
 * Builds a rounded input bar whose layout depends on TakoImageEditor's mode: a text field, a send
 * button, an expand icon and, in edit mode, a horizontal list of suggestion chips that ends with a
 * style chip. Typing and setHasImageSelected update two private flags, hasText and
 * hasImageSelected. Each change goes through updateSendButtonState, which reads sendButtonEnabled
 * to show or hide the send button and to enable or dim the expanded input's send icon. Pressing
 * send passes the text through buildPrompt, which can merge in the last chosen style's prompt, and
 * then calls onSendButtonClickListener. Callers set the listener properties and
 * expandInputFragment; the bar only invokes them.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.tako.botpage.bottombox.view.TakoInputExpandTextViewFragment
import com.ss.android.ugc.aweme.tako.otherpage.image.edit.TakoImageEditBottomInputPromptItemCell
import com.ss.android.ugc.tiktok.lite.R

class TakoInputBar(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs, 0) {

    /**
     * Init finds an EllipsizingEditText and casts it to SearchEditText, so that view must be both
     * types or construction throws.
     */
    val editText: SearchEditText?
    private val sendButton: TuxIconView?
    private val expandIcon: TuxIconView
    val promptList: PowerList
    val stylePanelContainer: View
    val imageStyleContainer: View?
    var onSendButtonClickListener: ((String) -> Unit)? = null
    /**
     * Looked up and shown or hidden in init only when video mode is enabled; otherwise it stays
     * null.
     */
    var templateContainer: View? = null
    var templateInfoContainer: View? = null
    /**
     * When set, updateSendButtonState keeps its sendIcon in step with the bar's send state.
     */
    var expandInputFragment: TakoInputExpandTextViewFragment? = null

    var editTextHeightChangeListener: (() -> Unit)? = null
    var expanded: Boolean = false

    var stylePanelDismissListener: (() -> Unit)? = null
    var stylePanelShowListener: (() -> Unit)? = null
    var expandInputFragmentShowListener: (() -> Unit)? = null
    var expandInputFragmentDismissListener: (() -> Unit)? = null

    /**
     * Changed only through setHasImageSelected; together with hasText it drives sendButtonEnabled
     * and buildPrompt.
     */
    private var hasImageSelected: Boolean = false
    /**
     * Updated on every text change, before the send state is recomputed.
     */
    private var hasText: Boolean = false

    init {
        val view = View.inflate(context, R.layout.frg, this)
        view.background = GradientDrawableBuilder().apply {
            cornerRadius = 16.dpToPx()
            colorRes = R.attr.zy
        }.build(context)

        editText = view.findViewById<EllipsizingEditText>(R.id.wk5).apply {
            setOnHeightChangedListener {
                editTextHeightChangeListener?.invoke()
            }
            addTextChangedListener {
                // An empty string counts as no text, but a string of spaces counts as text here.
                hasText = it.toString().isNotEmpty()
                updateSendButtonState()
            }
        } as SearchEditText
        sendButton = view.findViewById<TuxIconView>(R.id.wkd).apply {
            onClick {
                // Clicks are ignored while the current flags disable sending.
                if (sendButtonEnabled) {
                    onSendButtonClickListener?.invoke(buildPrompt(editText?.text?.toString() ?: ""))
                }
            }
            setTuxIcon(IconDrawableBuilder().apply {
                iconRes = R.raw.icon_paperplane_fill
                colorAttr = R.attr.a01
                width = 18.dpToPx().toDimensionPx()
                height = 18.dpToPx().toDimensionPx()
            })
            background = GradientDrawableBuilder().apply {
                cornerRadius = 16.dpToPx()
                colorRes = R.attr.zd
            }.build(context)
        }
        expandIcon = view.findViewById<TuxIconView>(R.id.wk6).apply {
            onClick {
                expandInputFragmentShowListener?.invoke()
            }
            setTuxIcon(IconDrawableBuilder().apply {
                iconRes = R.raw.icon_chevron_expand
                colorAttr = R.attr.a0u
                width = 20.dpToPx().toDimensionPx()
                height = 20.dpToPx().toDimensionPx()
            })
        }
        // Sets the starting visibility with both flags false; in edit mode this hides the button
        // until text is typed or an image and a style are chosen.
        updateSendButtonState()

        promptList = view.findViewById<PowerList>(R.id.wk7).apply {
            // If neither mode flag is set, the list keeps whatever visibility the layout gives it.
            if (TakoImageEditor.isEditMode) {
                show()
                // List
                layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                registerCellTypes(
                    TakoImageEditBottomInputPromptItemCell::class.java
                )
                // With no item animator, replacing the items takes effect without change
                // animations.
                itemAnimator = null
                setAnimation(null)
                overScrollMode = View.OVER_SCROLL_NEVER
                addItemDecoration(OffsetDecoration(context, 6))
                // Style
                val styleName = getString(R.string.tg5)
                // The style chip shows the last style's picture when there is one; otherwise
                // avatarUrl is null.
                val avatarUrl = TakoImageEditor.lastStyle?.convertStyleItem?.picUrl
                val style = TakoImageEditBottomInputPromptItem(
                    onClick = {
                        stylePanelShowListener?.invoke()
                    },
                    promptType = 1,
                    iconRes = R.raw.icon_convert,
                    promptName = styleName,
                    avatarUrl = avatarUrl,
                )
                // Default Prompt Item
                val onSugClick: (String) -> Unit = { onSendButtonClickListener?.invoke(it) }
                val list = mutableListOf<TakoImageEditBottomInputPromptItem>()
                // Without suggestion data, the list holds only the style chip.
                TakoImageEditor.editMode?.takoSug?.let { sug ->
                    sug.sugList?.forEachIndexed { index, prompt ->
                        val promptText = StringBuilder().append('"').append(prompt).append('"').toString()
                        TakoImageEditBottomInputPromptItem(
                            logId = TakoImageEditor.editMode?.logId,
                            sugIndex = index,
                            sugSource = sug.sugSource,
                            prompt = prompt,
                            promptName = promptText,
                            onClick = QuickInteractionAction(onSugClick, prompt, sug, index),
                            promptType = 0
                        ).let { item ->
                            list.add(item)
                        }
                    }
                }
                // plus builds a new list with the style chip last, so three suggestions give four
                // items with the style chip at index 3.
                list.plus(style).run {
                    state.setItems(this, null)
                }
            } else if (TakoImageEditor.isCreativeMode) {
                hide()
            }
        }
        stylePanelContainer = view.findViewById<View>(R.id.wk3).apply {
            // Shown and hidden under the same mode rules as promptList.
            if (TakoImageEditor.isEditMode) {
                show()
            } else if (TakoImageEditor.isCreativeMode) {
                hide()
            }
        }

        imageStyleContainer = view.findViewById<View>(R.id.wk2)
        imageStyleContainer?.apply {
            // With video mode on and a template selected, the right padding drops to 0; otherwise
            // both sides get 12 dp.
            if (TemplateSquareVideoConfig.isVideoModeEnabled() && TakoImageEditor.selectedTemplateId != null) {
                updatePadding(
                    left = 12.dpToPx().toDimensionPx(),
                    right = 0
                )
            } else {
                updatePadding(
                    left = 12.dpToPx().toDimensionPx(),
                    right = 12.dpToPx().toDimensionPx()
                )
            }
        }

        if (TemplateSquareVideoConfig.isVideoModeEnabled()) {
            // template container
            templateContainer = findViewById<View>(R.id.wkf)
            val templateImage = findViewById<SmartImageView>(R.id.wkh)
            val templateTitle = findViewById<TextView>(R.id.wki)

            // template info container
            templateInfoContainer = findViewById<View>(R.id.wkg)

            // With a creative template, the container shows its picture, using a color placeholder
            // while it loads, and a title chosen by type; without one, the container is hidden.
            TakoImageEditor.creativeTemplate()?.let { template ->
                templateContainer?.show()
                templateImage?.let { img ->
                    ImageRequestFactory.fromUrl(template.pictureUrl).apply {
                        target = img
                        placeholderDrawable =
                            resolveColorAttr(R.attr.yx, context)?.let { ColorDrawable(it) }
                    }.load()
                }
                // templateType 2 picks one title string; every other value picks the other.
                templateTitle?.text = context.getString(
                    if (template.templateType == 2)
                        R.string.tmo
                    else
                        R.string.tmm
                )
            } ?: run {
                templateContainer?.hide()
            }
        }
    }

    /**
     * Update send button with enable/disable state
     */
    fun updateSendButtonState() {
        // The enabled state maps to visibility here, so a disabled send button is removed from the
        // layout rather than greyed out.
        sendButton?.apply {
            setVisible(if (sendButtonEnabled) View.VISIBLE else View.GONE)
        }
        expandInputFragment?.apply {
            val enabled = sendButtonEnabled
            sendIcon?.apply {
                // Only a real change rebuilds the background and alpha, so repeated calls with the
                // same state do nothing; a disabled icon shows at 40% opacity.
                if (isEnabled != enabled) {
                    isEnabled = enabled
                    background = GradientDrawableBuilder().apply {
                        cornerRadius = 16.dpToPx()
                        colorRes = R.attr.zd
                    }.build(context)
                    applyAlpha(if (enabled) 1f else 0.4f)
                }
            }
        }
    }

    /**
     * In edit mode, typed text always gives true; an image plus a style with no text gives true;
     * an image without a style and no text gives false. In creative mode, an image with no typed
     * text gives true unless the field's text is non-null, passes TextChecks.isValid and is empty
     * after trimming. Any other mode is always enabled.
     */
    private val sendButtonEnabled: Boolean
        get() = TakoImageEditor.isEditMode.let { isEditMode ->
            if (isEditMode) {
                if (!hasImageSelected && !hasText) {
                    // Image, Text
                    // NONE -> Disable
                    false
                } else if (hasImageStyleSelected && !hasText && !hasImageSelected) {
                    // Style Selected, No Image
                    // None -> Disable
                    false
                } else if (hasImageSelected && !hasText && !hasImageStyleSelected) {
                    // Image Selected
                    // None -> Disable
                    false
                } else {
                    // else -> Enable
                    true
                }
            } else if (TakoImageEditor.isCreativeMode) {
                val input = editText?.let {
                    EditTextHooks.getText(
                        it,
                        HookToken(
                            "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6paJCA0yZP5SGk0u70KzM2C1bcUL93MSPufveHmvHesfuUlNXDDEIv53c4PNLwNmfvxDKnxQ==",
                            null
                        )
                    )
                }?.toString()
                val isBlankInput = input != null && TextChecks.isValid(input) && input.trim().isEmpty()
                (hasImageSelected && !isBlankInput) || hasText // hasText -> Enable
            } else true
        }

    fun buildPrompt(prompt: String): String {
        // The branch depends on the hasText flag, not on the prompt argument. For example, text a
        // cat with style content oil painting gives a cat oil painting; with no text the result is
        // the style content alone, or empty if it is missing.
        if (TakoImageEditor.isEditMode &&
            hasImageSelected && hasImageStyleSelected
        ) {
            // StylePrompt
            return if (!hasText) {
                // only select style
                TakoImageEditor.lastStyle?.convertStyleItem?.stylePromptContent ?: ""
            } else {
                // prompt + style
                StringBuilder().apply {
                    append(prompt)
                    append(' ')
                    append(TakoImageEditor.lastStyle?.convertStyleItem?.stylePromptContent)
                }.toString()
            }
        }
        // In every other case the text comes back unchanged, so a chosen style without an image
        // adds nothing.
        return prompt
    }

    fun setDefaultInputText(defaultText: String?) {
        // Setting text also fires the text listener, so hasText and the send state follow.
        editText?.setText(defaultText)
        // Puts the cursor after the new text; null text puts it at 0.
        editText?.setSelection(defaultText?.length ?: 0)
    }

    fun setHasImageSelected(selected: Boolean) {
        // Call this whenever the image selection changes; it refreshes both the send state and the
        // hint.
        hasImageSelected = selected
        updateSendButtonState()
        // Creative mode always uses one hint; edit mode and any other mode choose the hint by
        // whether an image is selected.
        editText?.setHint(
            if (TakoImageEditor.isEditMode) {
                if (hasImageSelected) context.getString(R.string.tnh)
                else context.getString(R.string.tni)
            } else if (TakoImageEditor.isCreativeMode) {
                context.getString(R.string.tni)
            } else {
                if (hasImageSelected) context.getString(R.string.tnh)
                else context.getString(R.string.tni)
            }
        )
        if (TakoImageEditor.isCreativeMode && selected) {
            editText?.apply {
                // In creative mode, selecting an image moves the cursor to the end after a 300 ms
                // delay posted on the field.
                HandlerHook.viewPostDelay(this, Runnable {
                    selectEnd()
                }, 300L)
            }
        }
    }

    /**
     * A style counts as selected whenever TakoImageEditor holds a last style.
     */
    private val hasImageStyleSelected: Boolean
        get() = TakoImageEditor.lastStyle != null
}
