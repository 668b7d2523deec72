/*
 * Shows a single hashtag sticker, either as fixed text taken from a sticker struct or as an
 * editable field driven by observable sticker state. bindStruct gives the read-only form: the edit
 * box is hidden and the hashtag name goes into the centered text view. bindState wires the edit
 * box's text watcher and four lifecycle-scoped observers that push visibility, editability, text
 * and clickability from state into the views. pause reads stateSource, so bindState must run
 * before pause or the lateinit property throws.
 */
package app.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.click3.TrackingClickListener
import clickwrap.ClickListenerWrapper
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.single.SingleHashTagStickerModel
import com.ss.android.ugc.tiktok.lite.R

class SingleHashTagStickerView(context: Context, config: StickerLayerConfig? = null) :
    StickerView<SingleHashTagStickerModel>(0, context, null, config) {

    lateinit var lifecycleOwner: LifecycleOwner
    lateinit var stateSource: ObservableState3<SingleHashTagStickerModel>

    lateinit var contentEditText: SearchEditText
    lateinit var contentTextView: TuxTextView

    /**
     * Installs a click handler that turns content editing off in state; it is wrapped by
     * ClickListenerWrapper when the feature flag is on, and always wrapped by
     * TrackingClickListener last.
     */
    override fun pause() {
        var mOnClickListener = View.OnClickListener {
            stateSource.setStateBlocking {
                copy(mContentEnable = false)
            }
        }

        if (FeatureFlags134.enabled) {
            mOnClickListener =
                ClickListenerWrapper(mOnClickListener)
        }
        mOnClickListener = TrackingClickListener(mOnClickListener)
        // The view-listener injection runs only when the network is offline.
        if (OfflineChecker.networkState.isOffline()) {
            ViewInjector.instance.injectViewListener(this)
        }

        this.setOnClickListener(mOnClickListener)
    }

    /**
     * Read-only path: no state or lifecycle is bound, so only the struct's hashtag name is shown.
     */
    override fun bindStruct(struct: InteractStickerStruct, model: StickerModel?) {
        this.struct = struct
        inflateViews()
        ViewUtils5.setVisibility(contentEditText, View.GONE)
        ViewUtils5.setViewVisible(contentTextView, View.VISIBLE)
        contentTextView.gravity = Gravity.CENTER
        // If the struct has no hashtag info or name, the text view keeps whatever text the layout
        // gives it.
        val content = struct.hashtagInfo?.hashtagName
        if (content != null) {
            contentTextView.text = content
        }
    }

    /**
     * Must run before anything touches contentEditText or contentTextView, because both are
     * lateinit and set only here.
     */
    fun inflateViews() {
        ViewUtils5.inflate(R.layout.cem, ViewUtils5.layoutInflater(context), this)
        contentEditText = findViewById(R.id.h03)
        contentTextView = findViewById(R.id.h04)
    }

    fun bindState(owner: LifecycleOwner, stickerStateSource: ObservableState3<SingleHashTagStickerModel>) {
        this.stateSource = stickerStateSource
        this.lifecycleOwner = owner

        inflateViews()

        contentEditText.addTextChangedListener(createTextWatcher(this))

        // Each observer is tied to the owner at the STARTED state, so the views are updated only
        // while the owner is at least started.
        stateSource.selectLive(SingleHashTagVisibleProperty)
            .observeWithState(lifecycleOwner, Lifecycle.State.STARTED) { visible ->
                visibility = if (visible) View.VISIBLE else View.GONE
            }

        stateSource.selectLive(SingleHashTagEditableProperty)
            .observeWithState(lifecycleOwner, Lifecycle.State.STARTED) { editable ->
                contentEditText.isEnabled = editable
            }

        stateSource.selectLive(SingleHashTagContentTextProperty)
            .observeWithState(lifecycleOwner, Lifecycle.State.STARTED) { text ->
                if (contentEditText.text.toString() != text) {
                    contentEditText.setText(text)
                }
            }

        stateSource.selectLive(SingleHashTagClickableProperty)
            .observeWithState(lifecycleOwner, Lifecycle.State.STARTED) { clickable ->
                isClickable = clickable
            }
    }
}
