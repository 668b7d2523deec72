/*
 * Shows a search input built from a plain EditText with separate clear and action buttons inside
 * the given container, creating its views on the first setVisibility(true). On that first show it
 * inflates the layout, looks up the section, field and buttons, applies the flag background when
 * showFlag is set, and builds a ProgressHandler over the root, action button and section. It also
 * binds listeners that call back into this presenter and subscribes queryFlow with a 600 ms
 * debounce delivered on the main thread. clear empties the field, optionally resets the panel
 * keyword, and hides the clear button; dismiss hides the keyboard.
 */
package app.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.lifecycle.LifecycleOwner

import app.ui.listener.ActionClickListener
import app.ui.listener.EditTouchListener
import Y.StickerEventConsumer

import com.ss.android.ugc.aweme.story.shootvideo.textsticker.view.SoftKeyBoardListener
import com.ss.android.ugc.effectmanager.effect.model.ProviderEffect
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tools.utils.KeyboardUtils

import java.util.concurrent.TimeUnit

/**
 * 使用 EditText 实现的输入框
 */
class SearchInputPresenter(
    @JvmField val owner: LifecycleOwner,
    @JvmField val container: ViewGroup,
    @JvmField val sugProvider: () -> EditableStickerPanel<ProviderEffect>,
    @JvmField val anchorView: View,
    @JvmField val activity: Activity,
    @JvmField val hint: String?,
    @JvmField val compact: Boolean,
    @JvmField val showFlag: Boolean,
    @JvmField val callback: SearchPanelCallback
) : StickerPanelView8 {

    @JvmField
    var sectionView: ViewGroup? = null

    @JvmField
    var editText: EditText? = null

    @JvmField
    var clearButton: View? = null

    @JvmField
    var actionButton: View? = null

    @JvmField
    var layoutHelper: ProgressHandler? = null

    @JvmField
    var flagEnabled = false

    @JvmField
    var rootView: View? = null

    @JvmField
    var keyboardListener: SoftKeyBoardListener? = null

    @JvmField
    val queryFlow = EventStream<String>()

    @JvmField
    val visibilityFlow = EventStream<Boolean>()

    @JvmField
    val effectSourceLazy: DeferredValue2<EditableStickerPanel<ProviderEffect>> =
        LazyFactory2.create(LazyMode.NONE) { sugProvider.invoke() }

    @JvmField
    val textWatcher = SearchTextWatcher6(this, 6)

    @JvmField
    val helper = SearchQueryTracker(this)

    val panel: EditableStickerPanel<ProviderEffect>
        get() = effectSourceLazy.value

    init {
        // The container starts GONE until setVisibility(true).
        ViewUtils5.setVisibility(View.GONE, container)
    }

    override fun setVisibility(visible: Boolean) {
        ViewUtils5.setVisibility(if (visible) View.VISIBLE else View.GONE, container)
        // Later calls only toggle the container; views, listeners and the subscription stay from
        // the first show.
        if (visible && editText == null) {
            rootView = ViewUtils5.inflate(ViewUtils5.inflater(container.context), R.layout.fvb, container, true)
            sectionView = rootView!!.findViewById(R.id.t0r)
            // showFlag only swaps the section background.
            if (showFlag) {
                sectionView!!.setBackgroundResource(R.drawable.cg2)
            }
            editText = rootView!!.findViewById(R.id.zg3)
            clearButton = rootView!!.findViewById(R.id.ccx)
            actionButton = rootView!!.findViewById(R.id.zg5)

            layoutHelper = ProgressHandler(container.context, rootView, actionButton, sectionView)
            editText!!.clearFocus()
            editText!!.isCursorVisible = false
            // A null hint leaves the layout's own hint in place, with no fallback string.
            hint?.let { editText!!.hint = it }
            editText!!.setOnEditorActionListener(SearchEditorActionListener3(this, 2))
            editText!!.addTextChangedListener(textWatcher)
            editText!!.setOnTouchListener(EditTouchListener(this, 5))
            // The clear and action buttons get separate ActionClickListener instances with
            // different codes, both bound to this presenter.
            ViewUtils5.setClickListener(ActionClickListener(this, 63), clearButton)
            ViewUtils5.setClickListener(ActionClickListener(this, 64), actionButton)
            // A query reaches the consumer only after 600 ms without a newer one, and it is
            // handled on the main thread.
            queryFlow
                .debounce(600L, TimeUnit.MILLISECONDS)
                .observeOn(MainScheduler.mainThread())
                .subscribe(StickerEventConsumer(this, 150), ListConverter.ERROR_HANDLER)
        }
    }

    fun clear(resetPage: Boolean) {
        // setText("") also fires textWatcher callbacks.
        editText!!.setText("")
        if (resetPage) {
            panel.setKeyword("")
        }
        // The clear button is hidden whether or not the page is reset.
        ViewUtils5.updateVisibility(View.GONE, clearButton)
    }

    override fun visibilityObservable(): ReadOnlyStream<Boolean> = ReadOnlyStream(visibilityFlow)

    override fun dismiss() {
        // Before the first show editText is null and nothing happens.
        editText?.let {
            KeyboardUtils.hideKeyboard(container.context, it)
        }
    }
}
