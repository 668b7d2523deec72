/*
 * Drives copy, share and summary actions for a share card hosted in a fragment. Strings, the tint,
 * the scroll listener and the view model are created lazily from the fragment on first use. A
 * selection menu is anchored to the selected text inside the list. Copy strips markdown before
 * writing to the clipboard, and share sends the base params plus is_page as JSON. requestSummary
 * starts a background fetch whose state the fragment observes, and reset undoes the selection and
 * listener wiring.
 */
package app.ui

import Y.ViewModelObserver
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.share.ShareH5Service
import com.ss.android.ugc.aweme.web.share.model.SearchShareUIConfig
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections
import kotlinx.coroutines.JobSupport

class ShareCardController(
    val fragment: Fragment,
    val baseParams: Map<String, String>,
    val contentProvider: () -> String,
    val visibilityCheck: () -> Boolean,
) {
    val viewModelLazy = lazy { ShareCardViewModel() }

    var recyclerView: RecyclerView? = null
    var selectionView: MarkdownTextView? = null
    var lastScrollX: Int = 0
    var lastScrollY: Int = 0

    val copyLazy = lazy { fragment.getString(R.string.cqg) }
    val shareLazy = lazy { fragment.getString(R.string.cqz) }
    val copyTitleLazy = lazy { fragment.getString(R.string.czi) }
    val shareTitleLazy = lazy { fragment.getString(R.string.d_7) }
    val autoRefreshLazy = lazy { Handler(Looper.getMainLooper()) }
    val labelTextLazy = lazy { fragment.getString(R.string.d_5) }
    val hintTextLazy = lazy { fragment.getString(R.string.d_6) }

    val errorTextLazy = lazy {
        fragment.getString(R.string.cq0)
    }

    /**
     * Adds each scroll delta to lastScrollX and lastScrollY. The lazy holder keeps a single
     * instance, so reset removes the same listener object.
     */
    val scrollListenerLazy = lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                rv: RecyclerView,
                dx: Int,
                dy: Int,
            ) {
                lastScrollX += dx
                lastScrollY += dy
            }
        }
    }

    val emptyTextLazy = lazy { fragment.getString(R.string.cqm) }
    val retryTextLazy = lazy { fragment.getString(R.string.cq1) }
    val tintLazy = lazy {
        ColorStateList.valueOf(
            ContextCompat.getColor(fragment.requireContext(), R.color.an),
        )
    }

    var popupDialog: Popup2? = null

    val viewModelObserver = ViewModelObserver(this, 1)

    /**
     * Places a popup menu over the current text selection and uses the list's window position to
     * keep the menu inside the list.
     */
    fun showSelectionMenu(view: MarkdownTextView?) {
        if (view == null) return
        val listLocation = IntArray(2)
        recyclerView?.getLocationInWindow(listLocation)
        val locationArray = IntArray(3)
        // The selector fills three values: index 0 offsets x, and indexes 1 and 2 are the two
        // candidate y positions.
        view.getTextSelector()?.getSelectionLocation(locationArray)

        // Prefer the activity's decor view, also when the view sits in a themed wrapper context.
        val context = view.context
        val activityDecorView = if (context is Activity) context.window?.decorView else null
        val anchorView: View = activityDecorView ?: run {
            val wrappedContext = view.context
            val baseContext = if (wrappedContext is ThemedContext) wrappedContext.baseContext else null
            (baseContext as? Activity)?.window?.decorView ?: view.rootView
        } ?: return

        // Example: an anchor 1080 wide with an index 0 of 30 gives an x of 570.
        val xOffset = (anchorView.measuredWidth / 2.0f + locationArray[0])
        val viewTopMargin = listLocation[1]
        val viewBottom = (recyclerView?.measuredHeight ?: 0) + viewTopMargin
        val padding = DimensionUtils2.roundToInt(DpConverter2.dpToPx(20))

        var yPos = locationArray[1]
        var isBelow = false
        // Example with list top 100, height 500 and a 60 px padding: an index 1 of 120 is above
        // 160, so an index 2 of 400 (within 540) is used and the menu opens below. An index 2 of
        // 580 instead pins y to 40, above the list.
        if (yPos < viewTopMargin + padding) {
            val clampY = locationArray[2]
            if (clampY > viewBottom - padding) {
                yPos = viewTopMargin - padding
            } else {
                yPos = clampY
                isBelow = true
            }
        }

        val menuBuilder = BottomSheetBuilder(view.context)
        menuBuilder.setMenuItems(Collections.singletonList(Collections.singletonList(tintLazy.value)))
        menuBuilder.autoDismiss = true
        menuBuilder.setAnchorPoint(xOffset.toInt(), yPos)

        val spacing = DimensionUtils2.roundToInt(DpConverter2.dpToPx(8))
        menuBuilder.config.margin = spacing
        menuBuilder.config.showMask = false
        menuBuilder.config.dimBehind = false
        menuBuilder.config.outsideTouchable = false
        menuBuilder.config.gravity = if (isBelow) PopupPosition4.BOTTOM else PopupPosition4.TOP

        val popup = menuBuilder.build()
        // Kept so that reset can dismiss it.
        popupDialog = popup
        popup.show()
    }

    /**
     * Copies the content from contentProvider, not the selection, as plain text, then reports the
     * click with pos as the button type.
     */
    fun copy(pos: String) {
        val text = stripMarkdown(contentProvider())
        val ctx = fragmentContext()
        try {
            ClipboardHelper2.setText("copy_label", text, ctx, CertHolder.cert)
        } catch (error: Throwable) {
            // Copy failures are ignored; the toast is shown either way.
        }
        val toast = ToastBuilder6(fragment)
        toast.setText(copyTitleLazy.value)
        toast.show()
        reportClick(pos)
    }

    fun fragmentContext(): Context? = fragment.context

    fun viewModel(): ShareCardViewModel = viewModelLazy.value

    /**
     * A null or empty title shows a toast and returns without reporting a click.
     */
    fun openShare(input: String?) {
        val activity = fragment.activity ?: return
        if (input == null || input.length == 0) {
            val toast = ToastBuilder6(activity)
            toast.setText(shareTitleLazy.value)
            toast.show()
            return
        }
        val shareService: ShareH5Service = ShareServiceFactory.getService()
        val shareUiConfig = SearchShareUIConfig(1, 1)
        // A copy, so adding is_page leaves baseParams unchanged.
        val paramsMap = LinkedHashMap(baseParams)
        paramsMap.put("is_page", "1")
        val encoded = GsonHelper2.toJson(paramsMap)
        // A null JSON result is sent as an empty extra info string.
        shareService.share(
            activity,
            SearchShareInfo(
                extraInfo = encoded.let { if (encoded == null) "" else encoded },
                uiConfig = shareUiConfig,
                title2 = input,
                enterFrom = "search_fusion_card",
            ),
        )
        reportClick("click_share")
    }

    /**
     * Every click event carries the base params plus is_page set to 1.
     */
    fun reportClick(buttonType: String) {
        SearchTrackEventHelper.sendResultClickEvent(
            baseParams,
            mapOf("button_type" to buttonType, "is_page" to "1"),
        )
    }

    /**
     * Calling scrollListenerLazy here creates the listener if it was never used before.
     */
    fun reset() {
        popupDialog?.dismiss()
        selectionView?.resetSelection()
        selectionView?.getTextSelector()?.let { it.selectionListener = null }
        selectionView = null
        recyclerView?.removeOnScrollListener(scrollListenerLazy.value)
    }

    fun requestSummary(triggerRequest: Any?) {
        // updateState sets LandingResultFailure just before launching, so this returns early for
        // new requests while that state stays current.
        if (viewModel().state.value is LandingResultFailure) {
            return
        }
        // Without a trigger, openShare(null) only shows the share toast.
        if (triggerRequest == null) {
            openShare(null)
            return
        }
        // Observing with the fragment as owner ties the updates to the fragment's lifecycle.
        viewModel().state.observe(fragment, viewModelObserver)
        val viewModel = viewModel()
        val request = SummaryRequest(triggerRequest)
        val scope = fragment.lifecycleScope
        val session = SummarySession(viewModel)
        viewModel.currentSession = session
        // Cancel any job still held by the session before starting a new one.
        val runningJob: JobSupport? = session.job
        runningJob?.cancel(null)
        session.job = null
        val api = SummaryApiHolder.instance.apiLazy.value as SummaryApi?
        if (api != null && SummarySettings.isEnabled()) {
            viewModel.updateState(LandingResultFailure(), session)
            session.job = CoroutineLaunchers.launch(
                scope,
                AppDispatchers.background,
                null,
                SummaryFetchTask(request, session, api, viewModel, null),
                2,
            )
            return
        }
        viewModel.updateState(SummaryErrorState(SummaryErrorType.ERROR_DEFAULT, null), session)
    }

    companion object {
        const val MAX_TEXT_LENGTH = 0

        @JvmStatic
        fun stripMarkdown(text: String): String {
            return text
                .replace(Regex("<sup[^>]*>.*?</sup>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)), "")
                .replace(Regex("<[/a-zA-Z][^>]*>"), "")
                .replace(Regex("(^|\\n)#{1,6}\\s+", Collections.singleton(RegexOption.MULTILINE)), "$1")
                .replace(Regex("(\\*\\*|__)(.*?)\\1"), "$2")
                .replace(Regex("([*_])(.*?)\\1"), "$2")
                .replace(Regex("(^|\\n)>\\s?", Collections.singleton(RegexOption.MULTILINE)), "$1")
                .replace(Regex("(^|\\n)(-{3,}|\\*{3,}|_{3,})(\\n|$)", Collections.singleton(RegexOption.MULTILINE)), "$1")
                .trim()
        }
    }
}
