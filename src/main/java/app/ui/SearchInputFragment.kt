/*
 * A fragment whose whole view is a SearchBarView3, with its edit text wired to listeners bound to
 * this fragment and kept in step with the fragment's state. onCreate registers a back-press
 * handler with the navigation scene, when there is one. onCreateView inflates the bar and holds it
 * in an EditTextHolder. onViewCreated sets the hint, input filters, listeners, end action and
 * clear listener. It then binds keyboard visibility to focusing the field or hiding the keyboard,
 * and binds the input property to the field's text.
 */
package app.ui

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle

import app.ui.click.EffectProfileClickListener

import com.bytedance.scene.navigation.NavigationScene
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tools.utils.KeyboardUtils

class SearchInputFragment : BaseFragment2<EditEffectSearchBoxStates, EditEffectSearchBoxActions>() {

    @JvmField
    var uiBinding: EditTextHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val scene: NavigationScene? = NavigationSceneUtils.getNavigationScene(this)
        // With no navigation scene found, no back-press handler is registered.
        scene?.LLLIIIL(this, BackPressHandler13(this, 1))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        val rootView = ViewUtils5.inflate(inflater, R.layout.esv, container, false)
            ?: throw NullPointerException("rootView")
        val root = rootView as SearchBarView3
        uiBinding = EditTextHolder(root, root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        uiBinding?.let { binding ->
            val view = binding.searchBarView ?: return@let
            val editTextView = view.getEditTextView()
            editTextView.hint = sceneContext?.getString(R.string.ilw)
            val filters = editTextView.filters
            // The holder's filter is combined with the field's existing filters, so those are kept
            // rather than replaced.
            editTextView.filters = ArrayConcat.concat(InputFilterHolder.INSTANCE, filters) as Array<InputFilter>
            editTextView.addTextChangedListener(SearchTextWatcher6(this, 0))
            editTextView.setOnEditorActionListener(SearchEditorActionListener3(this, 0))
            editTextView.setOnFocusChangeListener(SearchFocusListener3(this, 0))
            // The end action shows the ilv text with 16 dp for the first two padding values and
            // zero for the other two, and the same listener serves as its click listener and as
            // the touch listener on its text view.
            val bringUpAction = SearchEndAction().apply {
                iconColor = IconColorType.SECONDARY
                val value = sceneContext?.getString(R.string.ilv)
                text = value
                textView?.text = value
                setPadding(
                    DimensionUtils2.toPx(DpConverter2.dp(16)),
                    DimensionUtils2.toPx(DpConverter2.dp(16)),
                    0,
                    0
                )
                val listener = EffectClickListener3(this@SearchInputFragment, 1)
                clickListener = listener
                textView?.let { tv ->
                    ViewUtils5.setTouchListener(tv, listener)
                }
            }
            view.setEndAction(bringUpAction)
            view.setOnClickClearListener(EffectProfileClickListener(view, this, 0))
        }
        // A visible value requests focus on the field; otherwise the keyboard is hidden for it.
        BaseFragment2.bindState(this, stateFlow(), KeyboardVisibleStateProperty.INSTANCE) { isVisible ->
            val editText = uiBinding?.searchBarView?.getEditTextView() ?: return@bindState
            if (isVisible) {
                editText.requestFocus()
            } else {
                KeyboardUtils.hideKeyboard(editText.context, editText)
            }
        }
        // This binding is tied to Lifecycle.State.STARTED.
        bindStateFlow(stateFlow(), InputProperty.INSTANCE, Lifecycle.State.STARTED) { query ->
            val editText = uiBinding?.searchBarView?.getEditTextView() ?: return@bindStateFlow
            // setText would fire the text watcher added above, so the field is rewritten only when
            // the state text actually differs.
            if (editText.text.toString() != query) {
                editText.setText(query)
            }
        }
    }
}
