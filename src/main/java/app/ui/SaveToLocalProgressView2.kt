/*
 * A FrameLayout that inflates a save-to-local progress layout into itself, keeps references to its
 * child views and acts as a SaveLocalListener. Each listener callback pushes a SaveUiState into a
 * lazily created state flow. Every callback except onFinished also writes a progress text into the
 * message view. Detaching from the window releases the publish service and drops the lifecycle
 * owner.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.flow.MutableStateFlow

internal open class SaveToLocalProgressView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs), SaveLocalListener {

    fun getProgressText(progress: Int): String? {
        // Substitutes the decimal progress for the literal "%1$s" placeholder in the loaded
        // string, case-sensitively; for example, progress 42 turns "%1$s" into "42".
        return context?.getString(R.string.h7l)?.replace("%1\$s", progress.toString(), false)
    }

    /**
     * Created on first access without synchronization, so it must only be touched from a single
     * thread; it starts as IDLE.
     */
    val saveToLocalStateFlow: MutableStateFlow<SaveUiState> by lazy(LazyThreadSafetyMode.NONE) {
        MutableStateFlow(SaveUiState.IDLE)
    }

    open fun initViews() {
        // The lookups below search whatever inflate returns, and any id not found leaves its field
        // null; the callbacks write text only through safe calls.
        inflatedView = DocumentUtils.inflate(
            DocumentUtils.layoutInflater(context),
            R.layout.bnm,
            this,
            true
        )
        iconView = inflatedView?.findViewById(R.id.dp_)
        progressView = inflatedView?.findViewById(R.id.t_q)
        cancelView = inflatedView?.findViewById(R.id.taq)
        messageText = inflatedView?.findViewById(R.id.tas)
        retryView = inflatedView?.findViewById(R.id.qu6)
        doneView = inflatedView?.findViewById(R.id.quh)

        imageView = inflatedView?.findViewById(R.id.ktl)
    }

    final override fun onFinished(path: String) {
        saveToLocalStateFlow.value = SaveUiState.IDLE
    }

    override fun onError(path: String) {
        saveToLocalStateFlow.value = SaveUiState.SAVING
        // Shows a progress of 0 while setting the state to SAVING.
        messageText?.text = getProgressText(progress = 0)
    }

    override fun onProgressUpdate(progress: Int, path: String) {
        saveToLocalStateFlow.value = SaveUiState.SAVING
        messageText?.text = getProgressText(progress)
    }

    override fun onStatusChanged(status: Int?, path: String) {
        saveToLocalStateFlow.value = SaveUiState.SAVING
        // A null status is shown as 0.
        messageText?.text = getProgressText(progress = (status ?: 0))
    }


    var lifecycleOwner: LifecycleOwner? = null

    internal var inflatedView: View? = null
    internal var iconView: View? = null
    internal var progressView: View? = null
    internal var cancelView: View? = null
    internal var messageText: TuxTextView? = null
    internal var retryView: View? = null
    internal var doneView: View? = null
    internal var imageView: DraweeImageView2? = null

    /**
     * This block must stay below the field declarations, because Kotlin runs initializers in
     * textual order; placed earlier, the null initializers would overwrite the views set by
     * initViews. Overrides of initViews run before a subclass's own properties are initialized.
     */
    init {
        initViews()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Runs on every detach, releasing the publish service and dropping the owner reference.
        AVServiceProvider.get().getPublishService().release()
        lifecycleOwner = null
    }
}
