/*
 * Two-column staggered grid panel whose constructor inflates its layout, binds the child views and
 * wires click handlers, an item decoration, an adapter and a scroll listener. setData replaces the
 * adapter's items and resets exposure tracking; exposeVisibleItems then reports each item once it
 * is at least 60% visible. A hint line shows a rotating dot suffix, and both hideLoading and
 * stopLoadingAnimation remove the pending tick runnable from the main-looper handler. The retry
 * button starts disabled until InspirationPanelCallback enables it on an item click.
 */
package app.ui;

import app.ui.click.EditorClickHandler;
import app.ui.task.IndexedRunnable;

import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class StickerPanelView extends RelativeLayout {

    /**
     * Bound to the main looper, so runnables posted to it run on the UI thread; hideLoading and
     * stopLoadingAnimation remove tickRunnable from it.
     */
    public final BPEAHandler handler;
    /**
     * Two hint string resources: updateHint uses index 0 when imageIndex is 0 and index 1 for any
     * other image index.
     */
    public final List<Integer> hintResources;
    /**
     * Suffixes that updateHint rotates through via tickIndex: one, two, then three dots before
     * wrapping.
     */
    public final List<String> hintTexts;
    public final IndexedRunnable tickRunnable;
    public StickerAdapter adapter;
    public int imageIndex;
    public StateListener5 inspirationPanelClickListener;
    public final Map<Integer, Integer> itemColumnMap;
    /** Called with the adapter position and the length of the item's text once an item is at least 60% visible. */
    public Function2<? super Integer, ? super Integer, Unit> onItemExposed;
    /** Tracks positions already reported as exposed to avoid duplicate callbacks. */
    public final Set<Integer> exposedPositions;
    /**
     * Starts as TITLE, and the constructor reads it to choose the title string.
     * setInspirationPanelType only stores a new value, so a later change does not retitle the
     * view.
     */
    public IdeaTypeSource panelType;
    public PanelContainerView recyclerView;
    public View rootView;
    public View titleBar;
    public View backButton;
    public View searchView;
    public View doneButton;
    public View actionButton;
    public PanelAnimationView lottieView;
    public TuxTextView titleView;
    public ConstraintLayout emptyLayout;
    public View moreButton;
    public View hintContainer;
    public TuxTextView hintTextView;
    public AdvertiserFooter loadingView;
    public View retryButton;
    /**
     * Index into hintTexts for the next updateHint call; it starts at 0 and the modulo there keeps
     * it within 0 to 2.
     */
    public int tickIndex;

    public StickerPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.handler = new BPEAHandler(Looper.getMainLooper());
        this.hintResources = ListUtils9.listOf(new Integer[]{R.string.fru, R.string.frx});
        this.hintTexts = ListUtils9.listOf(new String[]{".", "..", "..."});
        this.tickRunnable = new IndexedRunnable(this, 23);
        this.itemColumnMap = new LinkedHashMap<>();
        this.exposedPositions = new LinkedHashSet<>();
        this.panelType = IdeaTypeSource.TITLE;
        setBackgroundColor(0);
        // The layout is inflated into this view before the lookups below, since each findViewById
        // searches this view's children.
        this.rootView = ViewUtils2.inflate(R.layout.et2, ViewUtils2.getLayoutInflater(context), this);

        titleView = (TuxTextView) findViewById(R.id.ket);
        // panelType is still TITLE at this point, so the idea title resource is chosen.
        if (titleView != null) {
            titleView.setText(ResourceUtils3.getString(panelType == IdeaTypeSource.TITLE ? InspirationTitleResolver.getIdeaTitleRes() : InspirationTitleResolver.getInspirationTitleRes()));
        }
        findViewById(R.id.eke);
        recyclerView = (PanelContainerView) findViewById(R.id.kep);
        PanelContainerView panelContainerView = recyclerView;
        if (panelContainerView != null) {
            // Two spans laid out vertically, which matches the span count of 2 that the decoration
            // added below assumes.
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, 1);
            staggeredGridLayoutManager.LJJIL(0);
            panelContainerView.setLayoutManager(staggeredGridLayoutManager);
        }
        titleBar = findViewById(R.id.gy3);
        backButton = findViewById(R.id.ol3);
        searchView = findViewById(R.id.ozo);
        doneButton = findViewById(R.id.lca);
        actionButton = findViewById(R.id.om9);
        findViewById(R.id.sqj);
        View view = searchView;
        if (view != null) {
            ViewUtils2.setClickListener(new EditorClickHandler(this, 10), view);
        }
        View view2 = actionButton;
        if (view2 != null) {
            ViewUtils2.setClickListener(new EditorClickHandler(this, 11), view2);
        }
        hintContainer = findViewById(R.id.n1y);
        loadingView = (AdvertiserFooter) findViewById(R.id.fyd);
        emptyLayout = (ConstraintLayout) findViewById(R.id.keo);
        lottieView = (PanelAnimationView) findViewById(R.id.kem);
        hintTextView = (TuxTextView) findViewById(R.id.ken);
        retryButton = findViewById(R.id.l9y);
        // The retry button starts disabled and dimmed; InspirationPanelCallback.onItemClick
        // enables it again.
        disableRetryButton();
        View view3 = retryButton;
        if (view3 != null) {
            ViewUtils2.setClickListener(new EditorClickHandler(this, 12), view3);
        }
        moreButton = findViewById(R.id.kzm);
        View view4 = moreButton;
        if (view4 != null) {
            ViewUtils2.setClickListener(new EditorClickHandler(this, 13), view4);
        }
        PanelContainerView panelContainerView2 = recyclerView;
        if (panelContainerView2 != null) {
            // 12 dp vertical and 6 dp horizontal spacing, converted to pixels.
            panelContainerView2.addItemDecoration(new SpacingItemDecoration20(ScreenSizeUtils.dpToPx(12), ScreenSizeUtils.dpToPx(6)));
        }
        adapter = new StickerAdapter(this);
        PanelContainerView panelContainerView3 = recyclerView;
        if (panelContainerView3 != null) {
            // With no item animator, the notifyDataSetChanged call in setData redraws the items
            // without change animations.
            panelContainerView3.setItemAnimator(null);
        }
        PanelContainerView panelContainerView4 = recyclerView;
        if (panelContainerView4 != null) {
            panelContainerView4.setAdapter(adapter);
        }
        PanelContainerView panelContainerView5 = recyclerView;
        if (panelContainerView5 != null) {
            panelContainerView5.addOnScrollListener(new ScrollStateDispatcher(this, 0));
        }
    }

    /* Scans all visible items, computes visibility ratio, and triggers exposure callbacks */
    public final void exposeVisibleItems() {
        PanelContainerView rv = recyclerView;
        if (rv == null) {
            return;
        }
        // Only attached children are checked, so positions scrolled out of the layout stay in
        // exposedPositions until setData clears the set.
        int childCount = rv.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = rv.getChildAt(i);
            int position = rv.getChildAdapterPosition(child);
            // -1 means the child has no adapter position; such a child is skipped without touching
            // exposedPositions.
            if (position == -1) {
                continue;
            }
            if (child != null) {
                Rect rect = new Rect();
                // getLocalVisibleRect returns false when no part of the child is visible, which
                // falls through to the removal below.
                if (child.getLocalVisibleRect(rect)) {
                    // Compute visibility ratio using the child view's full height as denominator
                    float visibleHeight = rect.height();
                    float totalHeight = child.getHeight();
                    // Clamping to 1 avoids dividing by zero for a child with zero height.
                    if (totalHeight < 1.0f) {
                        totalHeight = 1.0f;
                    }
                    float ratio = visibleHeight / totalHeight;
                    // Example: a 200 px child with 130 px visible gives 0.65 and counts as
                    // exposed. With 100 px visible it gives 0.5 and is removed, so it is reported
                    // again once it reaches 60%.
                    boolean isExposed = ratio >= 0.6f;
                    if (isExposed) {
                        // add returns false for a position already in the set, so the callback
                        // fires once per exposure rather than on every pass.
                        if (exposedPositions.add(position)) {
                            // The length of the item's text is passed along with its position
                            AppCompatTextView textView = (AppCompatTextView) child.findViewById(R.id.yzd);
                            int textLength = 0;
                            if (textView != null) {
                                CharSequence text = textView.getText();
                                textLength = text != null ? text.length() : 0;
                            }
                            Function2<? super Integer, ? super Integer, Unit> callback = onItemExposed;
                            if (callback != null) {
                                callback.invoke(position, textLength);
                            }
                        }
                        continue;
                    }
                }
            }
            // Reached for a null child, a child with nothing visible, or a child below the
            // threshold.
            exposedPositions.remove(position);
        }
    }

    /**
     * Disables the retry button and dims it to 0.6 alpha; each step is skipped when the view is
     * absent.
     */
    public final void disableRetryButton() {
        View view = retryButton;
        if (view != null) {
            view.setEnabled(false);
        }
        View view2 = retryButton;
        if (view2 != null) {
            ViewUtils2.setAlpha(view2, 0.6f);
        }
    }

    /**
     * Hides the empty layout (8 is View.GONE), cancels the pending hint tick, and stops the
     * loading footer's animation after updating its visibility.
     */
    public final void hideLoading() {
        ConstraintLayout constraintLayout = emptyLayout;
        if (constraintLayout != null) {
            ViewUtils2.setVisibility(8, constraintLayout);
        }
        handler.removeCallbacks(tickRunnable);
        AdvertiserFooter advertiserFooter = loadingView;
        if (advertiserFooter != null) {
            ViewUtils2.updateVisibility(advertiserFooter, 0);
        }
        AdvertiserFooter advertiserFooter2 = loadingView;
        if (advertiserFooter2 != null) {
            advertiserFooter2.stopAnimation();
        }
    }

    /**
     * Unlike hideLoading, this also cancels the lottie animation and leaves the loading footer as
     * it is.
     */
    public final void stopLoadingAnimation() {
        handler.removeCallbacks(tickRunnable);
        PanelAnimationView lottieAnimationView = lottieView;
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
        }
        ConstraintLayout constraintLayout = emptyLayout;
        if (constraintLayout != null) {
            ViewUtils2.setVisibility(8, constraintLayout);
        }
    }

    /**
     * Formats the chosen hint resource with the current dot suffix, sets the result as both text
     * and content description, then advances tickIndex.
     */
    public final void updateHint() {
        int hintResource;
        if (imageIndex == 0) {
            hintResource = ((Integer) ListProtector.get(hintResources, 0)).intValue();
        } else {
            hintResource = ((Integer) ListProtector.get(hintResources, 1)).intValue();
        }
        String text = getContext().getString(hintResource, ListProtector.get(hintTexts, tickIndex));
        TextView textView = hintTextView;
        if (textView != null) {
            textView.setText(text);
        }
        View view = hintTextView;
        if (view != null) {
            view.setContentDescription(text);
        }
        // Example: with tickIndex 2 the suffix is "...", and (2 + 1) % 3 wraps the index back to
        // 0.
        tickIndex = (tickIndex + 1) % hintTexts.size();
    }

    public final StateListener5 getInspirationPanelClickListener() {
        return inspirationPanelClickListener;
    }

    public final Map<Integer, Integer> getItemColumnMap() {
        return itemColumnMap;
    }

    public final Function2<Integer, Integer, Unit> getOnItemExposed() {
        return (Function2<Integer, Integer, Unit>) onItemExposed;
    }

    /**
     * True only when an adapter exists and its selectedPosition is not -1, the value that means
     * nothing is selected.
     */
    public final boolean getSelectState() {
        StickerAdapter stickerAdapter = adapter;
        return (stickerAdapter == null || stickerAdapter.selectedPosition == -1) ? false : true;
    }

    /**
     * The index is always stored, but the hint is refreshed at once only when the hint container
     * is visible (0 is View.VISIBLE) and the feature check passes. Otherwise the new index takes
     * effect on the next updateHint call.
     */
    public final void setCurrentImageIndex(int position) {
        imageIndex = position;
        View view = hintContainer;
        if (view != null && view.getVisibility() == 0 && FeatureFlagCheck.isEnabled()) {
            updateHint();
        }
    }

    /**
     * exposedPositions is cleared first so that items in the new list are reported again, even at
     * positions exposed before. data must not be null, since its size is logged.
     */
    public final void setData(List<StickerItem2> data) {
        exposedPositions.clear();
        StickerAdapter stickerAdapter = adapter;
        if (stickerAdapter != null) {
            stickerAdapter.items = data;
            stickerAdapter.notifyDataSetChanged();
        }
        Logger6.info(LogTags3.TAG, StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("setData, data size:").append(data.size())));
        PanelContainerView panelContainerView = recyclerView;
        if (panelContainerView != null) {
            // The follow-up runnable is queued on the recycler view instead of running inline, so
            // it runs after this method returns.
            HandlerHook.viewPost(panelContainerView, new IndexedRunnable(this, 24));
        }
    }

    public final void setInspirationPanelClickListener(StateListener5 inspirationPanelClickListener) {
        this.inspirationPanelClickListener = inspirationPanelClickListener;
    }

    public final void setInspirationPanelType(IdeaTypeSource ideaTypeSource) {
        this.panelType = ideaTypeSource;
    }

    public final void setOnItemExposed(Function2<? super Integer, ? super Integer, Unit> listener) {
        this.onItemExposed = listener;
    }

    /**
     * Sets the content description as well, so accessibility services read the same title.
     */
    public final void setTitle(String title) {
        TextView textView = titleView;
        if (textView != null) {
            textView.setText(title);
        }
        View view = titleView;
        if (view != null) {
            view.setContentDescription(title);
        }
    }
}
