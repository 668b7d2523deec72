/*
 * Inflates a bottom strip banner from a ViewStub and drives its pending, stripping and result
 * sub-views from the state observed in the base class. Construction links the banner to this
 * controller through a StrippingStatusHolder and registers the state observers. It also recomputes
 * the title whenever the panel controller's StripEventRef changes, and sets the first visibility
 * from whether the presenter's panel is showing. onStripRestoreClicked runs the fetch in the
 * scene's lifecycle scope and writes progress and the final status into state. Those values come
 * back through updateProgress and onStripStateChanged, which inflate each sub-view on first use
 * and cache it on the banner view.
 */
package app.ui

import android.view.View
import android.view.ViewStub
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.launch

class StripBannerController(
    host: MusicPanelConfig,
    presenter: MusicPanelPresenter,
    controller: MusicPanelController,
    rootView: View,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit,
) : BaseStripBannerController(host, presenter) {
    private val rootView: View = rootView
    /**
     * This is null if the stub is absent or the inflated view is not a StrippingStatusView. In
     * that case every banner update below does nothing.
     */
    val bannerView: StrippingStatusView? = rootView.findViewById<ViewStub>(R.id.vs_bottom_strip_banner_v2)?.inflate()
            as? StrippingStatusView

    init {
        // The holder gets this controller. The banner's click listeners call onRestoreClicked,
        // onCancelClicked and onRetryClicked through it.
        bannerView?.stripState = StrippingStatusHolder(this)
        observeState()
        controller.stateHolderRef.selectLive(StripEventRef).observeWithState(host.scene, Lifecycle.State.STARTED) {
            updateTitle()
        }
        observeState()
        // When the panel is already showing, the banner starts hidden and the UI state is reset.
        // Otherwise the banner is shown and the tab change is reported with the mode's restore
        // action.
        if (presenter.panelState.showing) {
            state.setState({ it.copy(visible = false) }, processState = true)
            host.uiState.reset()
        } else {
            state.setState({ it.copy(visible = true) }, processState = true)
            host.uiState.onTabChanged(restoreAction())
        }
    }

    fun onStripRestoreClicked() {
        // A click is ignored while the status is FAIL. In that state the result view's retry
        // listener handles input instead.
        if (state.selectLive(StripBannerState::strippingStatus).select(StrippingStatus::status).value == LoadState.FAIL) {
            return
        }
        val action = restoreAction()
        host.scene.lifecycleScope.launch {
            TraceLogger.begin("BaseMusicStripBannerController@a5db.onStripRestoreClicked\$1")
            // Only mode 3 switches to STRIPPING before the fetch. In other modes the status stays
            // as it was until the result is known.
            if (host.cacheConfig.mode == 3) {
                state.setState({ it.copy(strippingStatus = it.strippingStatus.copy(status = LoadState.STRIPPING)) }, processState = true)
            }
            // fetchMusic suspends until it finishes. Each progress value is written into state and
            // reaches updateProgress through the base observer.
            val success = host.uiState.fetchMusic(action) { progress: Int ->
                state.setState({ it.copy(strippingStatus = it.strippingStatus.copy(progress = progress)) }, processState = true)
            }
            // For modes 2 and above, the presenter is released and the status becomes SUCCESS or
            // FAIL. Success also sets the volume to 1.0 when the new-UI gate is on.
            if (host.cacheConfig.mode >= 2) {
                presenter.release()
                val status = if (success) {
                    if (MusicNewUiGate.isNewUiAdapted()) {
                        host.uiState.setVolume(1.0f)
                    }
                    LoadState.SUCCESS
                } else {
                    LoadState.FAIL
                }
                state.setState({ it.copy(strippingStatus = it.strippingStatus.copy(status = status)) }, processState = true)
            }
            // Mode 1 records only failure. For example, a mode 1 success leaves the status
            // unchanged, and modes below 1 record neither outcome.
            if (host.cacheConfig.mode == 1 && !success) {
                state.setState({ it.copy(strippingStatus = it.strippingStatus.copy(status = LoadState.FAIL)) }, processState = true)
            }
            TraceLogger.end("BaseMusicStripBannerController@a5db.onStripRestoreClicked\$1")
        }
    }

    /**
     * The restored flag is not used. Every confirmation just invokes the onConfirm callback.
     */
    override fun onConfirmed(restored: Boolean) {
        onConfirm()
    }

    override fun setBannerVisible(visible: Boolean) {
        if (visible) {
            bannerView?.let { ViewVisibilityUtils.show(it) }
        } else {
            bannerView?.let { ViewVisibilityUtils.hide(it) }
        }
    }

    override fun updateProgress(progress: Int) {
        bannerView?.let { view ->
            if (view.stateListener == LoadState.STRIPPING) {
                view.strippingText?.text = view.viewContext.getString(R.string.ycu)
                    .replace("%1\$s", progress.toString(), ignoreCase = false)
            }
        }
    }

    /**
     * The banner remembers the status it last displayed in stateListener. A repeat of the same
     * status leaves the views untouched. A new status hides the old sub-view, inflates the new one
     * if needed, fills its text and shows it.
     */
    override fun onStripStateChanged(status: LoadState) {
        val bannerView = bannerView
        if (bannerView != null) {
            if (bannerView.stateListener != status) {
                val previous = bannerView.stateListener
                if (previous != null) {
                    when (previous) {
                        LoadState.PENDING -> {
                            bannerView.pendingView?.let { ViewVisibilityUtils.hide(it) }
                        }
                        LoadState.STRIPPING -> {
                            bannerView.strippingView?.let { ViewVisibilityUtils.hide(it) }
                        }
                        LoadState.SUCCESS, LoadState.FAIL -> {
                            bannerView.resultView?.let { ViewVisibilityUtils.hide(it) }
                        }
                    }
                }
                when (status) {
                    LoadState.PENDING -> {
                        // Each sub-view is inflated from its stub only once. Later entries into
                        // the same status reuse the cached view and just reset its texts.
                        if (bannerView.pendingView == null) {
                            val stub = bannerView.pendingStub
                            val newChild = if (stub != null) stub.inflate() else null
                            if (newChild != null) {
                                newChild.setOnClickListener { bannerView.stripState?.onRestoreClicked() }
                            }
                            bannerView.pendingView = newChild
                            bannerView.progressText = if (newChild != null) newChild.findViewById<TuxTextView>(R.id.zad) else null
                            val pendingView2 = bannerView.pendingView
                            bannerView.subtitleText = if (pendingView2 != null) pendingView2.findViewById<TuxTextView>(R.id.zae) else null
                            val pendingView3 = bannerView.pendingView
                            val card = if (pendingView3 != null) pendingView3.findViewById<View>(R.id.d8u) else null
                            if (card != null) {
                                // The card gets a pill-shaped outline: a 1.5dp stroke in the
                                // theme's stroke color and a 999dp radius, so the corners are
                                // fully rounded.
                                val builder = GradientDrawableBuilder()
                                builder.strokeColorRes = R.attr.a0r
                                builder.strokeWidth = DimensionUtils.toInt(DpConverter.dpToPx(1.5f))
                                builder.cornerRadius = DpConverter.dpToPx(999f)
                                val context = card.context
                                card.background = builder.build(context)
                            }
                        }
                        val tuxTextView = bannerView.progressText
                        if (tuxTextView != null) {
                            tuxTextView.text = bannerView.viewContext.getString(R.string.ycy)
                        }
                        val tuxTextView2 = bannerView.subtitleText
                        if (tuxTextView2 != null) {
                            tuxTextView2.text = bannerView.viewContext.getString(R.string.ycx)
                        }
                        val view = bannerView.pendingView
                        if (view != null) {
                            ViewVisibilityUtils.show(view)
                        }
                    }

                    LoadState.STRIPPING -> {
                        if (bannerView.strippingView == null) {
                            val stub2 = bannerView.strippingStub
                            bannerView.strippingView = if (stub2 != null) stub2.inflate() else null
                            val strippingView2 = bannerView.strippingView
                            bannerView.strippingText = if (strippingView2 != null) strippingView2.findViewById<TuxTextView>(R.id.z40) else null
                            val strippingView3 = bannerView.strippingView
                            val view2 = if (strippingView3 != null) strippingView3.findViewById<View>(R.id.mzz) else null
                            if (view2 != null) {
                                // Only the child view with this id cancels, not the whole
                                // stripping view.
                                view2.setOnClickListener { bannerView.stripState?.onCancelClicked() }
                            }
                        }
                        val tuxTextView3 = bannerView.strippingText
                        if (tuxTextView3 != null) {
                            tuxTextView3.text = bannerView.viewContext.getString(R.string.yct)
                        }
                        val view3 = bannerView.strippingView
                        if (view3 != null) {
                            ViewVisibilityUtils.show(view3)
                        }
                    }

                    LoadState.SUCCESS, LoadState.FAIL -> {
                        // One result view serves both SUCCESS and FAIL. Its click listener is
                        // cleared on success and set to retry on failure, so a view reused after a
                        // failure does not keep a stale retry action.
                        val isSuccess = status == LoadState.SUCCESS
                        if (bannerView.resultView == null) {
                            val stub3 = bannerView.resultStub
                            bannerView.resultView = if (stub3 != null) stub3.inflate() else null
                            val resultView2 = bannerView.resultView
                            bannerView.titleText = if (resultView2 != null) resultView2.findViewById<TuxTextView>(R.id.zek) else null
                        }
                        val newChild2 = bannerView.resultView
                        if (isSuccess) {
                            if (newChild2 != null) {
                                newChild2.setOnClickListener(null)
                            }
                        } else {
                            if (newChild2 != null) {
                                newChild2.setOnClickListener { bannerView.stripState?.onRetryClicked() }
                            }
                        }
                        val tuxTextView4 = bannerView.titleText
                        if (tuxTextView4 != null) {
                            tuxTextView4.text = bannerView.viewContext.getString(if (isSuccess) R.string.ycr else R.string.ycq)
                        }
                        val q = bannerView.resultView
                        if (q != null) {
                            ViewVisibilityUtils.show(q)
                        }
                    }
                }
                // The status is recorded only after the new sub-view is shown. The next change
                // uses it to hide the right view, and updateProgress checks it.
                bannerView.stateListener = status
            }
        }
        // The panel stays interactive unless stripping is in progress.
        (presenter as? InteractivePresenter)?.setVisible(status != LoadState.STRIPPING)
    }
}
