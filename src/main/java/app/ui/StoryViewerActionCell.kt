/*
 * Manages the hint view for the story viewer list, using the activity-scoped
 * StoryViewerListViewModel for state and as the page loader source. onCreate registers the viewer
 * and hint child cells. It then re-runs updateHint whenever IsFullViewerProperty changes, provided
 * a story is selected. updateHint picks the hint text from the selected story and friend flag,
 * then shows or hides the lazily inflated hint.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryViewerCell
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryViewerHintCell
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryViewerListViewModel
import com.ss.android.ugc.tiktok.lite.R

class StoryViewerActionCell : BaseCellRegistry() {

    private val viewModelLazy = bindViewModel<StoryViewerListViewModel>(
        from = ScopeFrom.FROM_ACTIVITY
    )


    /**
     * The view is inflated without being attached (false), hidden, and then added via
     * addViewSafely. The block runs only once, on first use.
     */
    private val hintView = lazy {
        val hintContainerView = LayoutInflater.from(context).inflate(
            R.layout.dka,
            getRrelativeLayout(),
            false
        )
        ViewUtils2.setVisibility(View.GONE, hintContainerView)
        addViewSafely(hintContainerView)
        hintContainerView
    }

    private val hintTextView by lazy {
        hintView.value.findViewById<TextView>(R.id.iza)
    }

    fun getHintContainer(): View = hintView.value

    override fun onCreate() {
        bindCells(
            StoryViewerCell::class.java,
            StoryViewerHintCell::class.java
        )

        // Updates are skipped while no story is selected. Passing null for isFriendOverride makes
        // updateHint fall back to the hintPair flag.
        getViewModel().selectSubscribe(
            IsFullViewerProperty
        ) {

            val aweme = getViewModel().state.selectedStoryInfo?.storyAweme

            if (aweme == null) {
                return@selectSubscribe
            }

            updateHint(
                isFullViewer = it,
                isFriendOverride = null
            )
        }

    }

    fun updateHint(isFullViewer: Boolean, isFriendOverride: Boolean?) {
        val aweme =
            getViewModel().state.selectedStoryInfo?.storyAweme
        if (aweme == null) return
        // Without an explicit value, fall back to the flag kept in the state
        val isFriend = isFriendOverride ?: getViewModel().state.hintPair?.first

        // Branch order matters: a post like list always gets kev, whatever the friend flag.
        // Otherwise, a non-friend with a recent story gets ifz, and a non-friend with an older
        // story gets ify.
        val hintMsg = when {
            StoryAuthorHelper.getViewerListType(aweme) == ViewerListType.POST_LIKE_LIST -> {
                context?.getString(R.string.kev)
            }

            isFriend == true || AwemeRecencyChecker.isRecentAweme(
                aweme = aweme,
                recencyDays = getViewModel().state.recencyDays
            ) -> {
                context?.getString(R.string.ifz)
            }

            else -> {
                context?.getString(R.string.ify)
            }
        }
        hintTextView.text = hintMsg
        // In full viewer the hint is made visible and attached via attachView. Otherwise it is
        // hidden and kept through addViewSafely.
        if (isFullViewer) {
            ViewUtils2.setVisibility(View.VISIBLE, hintView.value)
            attachView(hintView.value)
        } else {
            ViewUtils2.setVisibility(View.GONE, hintView.value)
            addViewSafely(hintView.value)
        }
    }


    override fun createPageLoaderSource(): ListStateProvider<*> {
        return getViewModel().config
    }

    fun getViewModel(): StoryViewerListViewModel {
        return viewModelLazy.value
    }
}
