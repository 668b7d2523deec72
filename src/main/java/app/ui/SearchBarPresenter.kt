/*
 * Shows a search bar in the given container for a sticker suggestion panel, building its views
 * only the first time it becomes visible. The constructor hides the container. On the first
 * setVisibility(true), a layout is inflated, the SearchBarView3 is styled, editor, text and touch
 * listeners bound to this presenter are attached, and queryFlow is subscribed with a 600 ms
 * debounce that delivers on the main thread. Later calls only toggle the container. The suggestion
 * panel comes from sugProvider through a deferred value, which clear uses to reset the keyword,
 * while dismiss hides the keyboard once the bar exists.
 */
package app.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import app.ui.listener.ClearClickListener
import app.ui.listener.EditTouchListener
import Y.StickerEventConsumer

import com.ss.android.ugc.aweme.story.shootvideo.textsticker.view.SoftKeyBoardListener
import com.ss.android.ugc.effectmanager.effect.model.ProviderEffect
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tools.utils.KeyboardUtils

import java.util.concurrent.TimeUnit

/**
 * 使用 [SearchBarView3] 的输入框
 */
class SearchBarPresenter(
    @JvmField val owner: LifecycleOwner,
    @JvmField val container: ViewGroup,
    @JvmField val sugProvider: () -> EditableStickerPanel<ProviderEffect>,
    @JvmField val anchorView: View,
    @JvmField val activity: Activity,
    @JvmField val hint: String?,
    @JvmField val compact: Boolean,
    @JvmField val callback: SearchPanelCallback
) : StickerPanelView8 {

    @JvmField
    var searchBar: SearchBarView3? = null

    @JvmField
    var shown = false

    @JvmField
    var keyboardListener: SoftKeyBoardListener? = null

    @JvmField
    val effectSourceLazy: DeferredValue2<EditableStickerPanel<ProviderEffect>> =
        LazyFactory2.create(LazyMode.NONE) { sugProvider.invoke() }

    @JvmField
    val textWatcher = SearchTextWatcher6(this, 7)

    @JvmField
    val queryFlow = EventStream<String>()

    @JvmField
    val visibilityFlow = EventStream<Boolean>()

    @JvmField
    val stateHelper = PresenterStateHelper(this)

    val panel: EditableStickerPanel<ProviderEffect>
        get() = effectSourceLazy.value

    init {
        // The container starts GONE, so nothing appears until setVisibility(true) is called.
        ViewUtils5.setVisibility(View.GONE, container)
    }

    override fun setVisibility(visible: Boolean) {
        ViewUtils5.setVisibility(if (visible) View.VISIBLE else View.GONE, container)
        // Views and the debounce subscription are made once; hiding and showing again reuses them.
        if (visible && searchBar == null) {
            // Compact mode or a disabled setting gives the container a 12 dp top padding;
            // otherwise the wrapper's top margin is zeroed instead, e.g. compact = true always
            // takes the padding path whatever the setting.
            val enabled = !compact && SettingsHolderD3.isEnabled()
            if (!enabled) {
                ViewPaddingUtils.updatePadding(container, top = DimensionUtils2.toPx(DpConverter2.dp(12)))
            }
            val item = ViewUtils5.inflate(ViewUtils5.inflater(container.context), R.layout.fve, container, true)
            if (enabled) {
                val wrapper = item.findViewById<ViewGroup>(R.id.tgp)
                if (wrapper != null) {
                    // The wrapper's layout params must be MarginLayoutParams, or this cast throws.
                    val layoutParams = wrapper.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.topMargin = 0
                    ViewUtils5.setLayoutParams(layoutParams, wrapper)
                }
            }
            val bar = item.findViewById<SearchBarView3>(R.id.tgo)
            bar.run {
                val background = BackgroundBuilder().apply {
                    colorAttr = R.attr.tu
                }.build(context)
                // The background goes only on the first child, and only if the bar has any
                // children.
                if (childCount > 0) {
                    getChildAt(0).background = background
                }
                setEditBackgroundRadius(DpConverter2.dp(8))
                setOnClickClearListener(ClearClickListener(this@SearchBarPresenter, this, 10))
                setSearchBarHeight(SearchBarHeight.LOW)
                showSeparator = false
                val editText = getEditTextView()
                // The field starts unfocused with the cursor hidden.
                editText.clearFocus()
                editText.isCursorVisible = false
                // An explicit hint wins; with a null hint, the experiment gate picks which of the
                // two string resources is shown.
                editText.hint = this@SearchBarPresenter.hint
                    ?: if (StringExperimentGate.isEnabled()) {
                        editText.context.getString(R.string.jnt)
                    } else {
                        editText.context.getString(R.string.jns)
                    }
                editText.setOnEditorActionListener(EditorActionHandler(editText, this@SearchBarPresenter))
                editText.addTextChangedListener(textWatcher)
                editText.setOnTouchListener(EditTouchListener(this@SearchBarPresenter, 6))
            }
            searchBar = bar
            // A query pushed into queryFlow reaches the consumer only after 600 ms pass without a
            // newer one, and it is handled on the main thread.
            queryFlow
                .debounce(600L, TimeUnit.MILLISECONDS)
                .observeOn(MainScheduler.mainThread())
                .subscribe(StickerEventConsumer(this, 154), ListConverter.ERROR_HANDLER)
        }
    }

    fun clear(resetPage: Boolean) {
        // Clearing the text also fires the attached textWatcher callbacks; before the first show,
        // searchBar is null and this does nothing.
        searchBar?.getEditTextView()?.setText("")
        if (resetPage) {
            // The panel keyword is reset only when resetPage is true, which also reads the
            // deferred panel value.
            panel.setKeyword("")
        }
    }

    override fun visibilityObservable(): ReadOnlyStream<Boolean> = ReadOnlyStream(visibilityFlow)

    override fun dismiss() {
        // Before the first show there is no edit text, so there is no keyboard to hide.
        searchBar?.getEditTextView()?.let {
            KeyboardUtils.hideKeyboard(container.context, it)
        }
    }
}
