/*
 * Frame layout that keeps one view per named state (LOADING, CONTENT, EMPTY, ERROR, OFFLINE) and
 * shows only the current state's view. Each view, from an XML layout id or a set*View call, passes
 * through addStateView, which registers it, sets it to hiddenVisibility and attaches it. setState
 * hides the old view and reveals the new one, with optional fades. Clicks are mapped back to a
 * state name and dispatched to that state's callback. With hugContent set, onLayout moves the
 * non-content views vertically.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.transition.Fade;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.app.R$styleable;

public class StateLayout extends FrameLayout implements View.OnClickListener {
    public View blankView;
    /**
     * 8 (GONE) by default, or 4 (INVISIBLE) when invisibleProperty is 1, which keeps hidden views
     * taking up layout space.
     */
    public int hiddenVisibility = 8;
    public String currentState;
    public TransitionSet outTransition;
    public TransitionSet inTransition;
    public final boolean useInTransition;
    public final boolean useOutTransition;
    public final View errorClickView;
    public final View emptyClickView;
    public final View offlineClickView;
    /**
     * Maps each clickable view to the state whose callback it fires.
     */
    public final ParamMap<Object, String> clickKeys = new ParamMap<>();
    /**
     * A callback may be stored before its state's view exists; addStateView then wires the view
     * when it arrives.
     */
    public final ParamMap<String, DialogCallback> clickListeners = new ParamMap<>();
    /**
     * Several states can map to the same blankView when their layout ids are absent.
     */
    public final ParamMap<String, View> views = new ParamMap<>();
    public boolean hugContent;

    public StateLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // One placeholder object shared by every state whose layout id is -1.
        this.blankView = new FrameLayout(context);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R$styleable.StateLayout, 0, 0);
        if (typedArray.getInt(R$styleable.StateLayout_invisibleProperty, 8) == 1) {
            this.hiddenVisibility = 4;
        } else {
            this.hiddenVisibility = 8;
        }
        // State views are inflated and attached here, before the click views are looked up below.
        // This order matters, because findViewById only searches existing children.
        this.setLoadingViewSrc(typedArray.getResourceId(R$styleable.StateLayout_loadingSrc, -1));
        this.setContentViewSrc(typedArray.getResourceId(R$styleable.StateLayout_contentSrc, -1));
        this.setEmptyViewSrc(typedArray.getResourceId(R$styleable.StateLayout_emptySrc, -1));
        this.setErrorViewSrc(typedArray.getResourceId(R$styleable.StateLayout_errorSrc, -1));
        this.setOfflineViewSrc(typedArray.getResourceId(R$styleable.StateLayout_offlineSrc, -1));
        // An id that is not found leaves the field null. The click-listener setters then wire the
        // whole state view instead.
        this.emptyClickView = this.findViewById(typedArray.getResourceId(R$styleable.StateLayout_emptyClickId, 0));
        this.errorClickView = this.findViewById(typedArray.getResourceId(R$styleable.StateLayout_errorClickId, 0));
        this.offlineClickView = this.findViewById(typedArray.getResourceId(R$styleable.StateLayout_offlineClickId, 0));
        // By default the fade-in on the entering view is on and the fade-out on the leaving view
        // is off.
        this.useInTransition = typedArray.getBoolean(R$styleable.StateLayout_useInTransition, true);
        this.useOutTransition = typedArray.getBoolean(R$styleable.StateLayout_useOutTransition, false);
        typedArray.recycle();
        // Fade(1) and Fade(2) are Fade.IN and Fade.OUT, each lasting 300 ms.
        this.inTransition = (new TransitionSet()).addTransition(new Fade(1)).setDuration(300L).setInterpolator(new AccelerateInterpolator());
        this.outTransition = (new TransitionSet()).addTransition(new Fade(2)).setDuration(300L).setInterpolator(new DecelerateInterpolator());
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (this.hugContent) {
            int childCount = this.getChildCount();

            for (int i = 0; i < childCount; ++i) {
                View child = this.getChildAt(i);
                if (child != this.views.get("CONTENT")) {
                    // Example: a layout height of 1000 and a child height of 200 give top (1000 -
                    // 200) * 0.4 = 320 and bottom 520. Left and right are kept.
                    int childHeight = child.getMeasuredHeight();
                    // Non-content views sit 40% of the way down the free space.
                    int childTop = (int) ((float) (this.getMeasuredHeight() - childHeight) * 0.4F);
                    // Only the exact hiddenVisibility value is skipped, so a child at the other
                    // hidden value is still moved.
                    if (child.getVisibility() != this.hiddenVisibility) {
                        child.layout(child.getLeft(), childTop, child.getRight(), childHeight + childTop);
                    }
                }
            }
        }

    }

    public final void addStateViewFromSrc(int layoutId, String state) {
        if (layoutId == -1) {
            this.addStateView(this.blankView, state);
            return;
        }
        // Inflated with this as the parent for layout params but not attached, because
        // addStateView does the attaching.
        this.addStateView(ViewUtils.inflate(ViewUtils.getLayoutInflater(this.getContext()), layoutId, this, false), state);
    }

    public final void setState(String state) {
        // Asking for the current state again does nothing. state must be non-null, since equals is
        // called on it.
        if (!state.equals(this.currentState)) {
            if (this.views.containsKey(this.currentState)) {
                // beginDelayedTransition must run before the visibility change so that the fade
                // captures the start state. The set targets only the leaving view.
                if (this.useOutTransition && this.outTransition != null) {
                    TransitionManager.beginDelayedTransition(this, (new TransitionSet()).addTransition(this.outTransition).addTarget((View) this.views.get(this.currentState)));
                }

                View previousView = (View) this.views.get(this.currentState);
                ViewUtils.setVisibility(this.hiddenVisibility, previousView);
            }

            // If the new state has no view, the old one is still hidden and currentState still
            // changes, so no state view is shown.
            if (this.views.containsKey(state)) {
                if (this.useInTransition && this.inTransition != null) {
                    TransitionManager.beginDelayedTransition(this, (new TransitionSet()).addTransition(this.inTransition).addTarget((View) this.views.get(state)));
                }

                ViewUtils.setVisibility(0, (View) this.views.get(state));
            }

            this.currentState = state;
        }

    }

    /**
     * Replaces any earlier view registered for this state. A view that is already a child is not
     * re-added and is not wired for clicks again.
     */
    public final void addStateView(View view, String state) {
        this.views.put(state, view);
        ViewUtils.setVisibility(this.hiddenVisibility, view);
        // Keeps a shared view such as blankView from being added twice, which addView would reject
        // with IllegalStateException.
        if (view.getParent() != this) {
            this.addView(view);
            // Wires the view only if a callback for this state is already stored; otherwise the
            // click-listener setter does it later.
            if (this.clickListeners.containsKey(state)) {
                ViewUtils.setClickListener(this, view);
                this.clickKeys.put(view, state);
            }

        }
    }

    public void setLoadingView(View view) {
        this.addStateView(view, "LOADING");
    }

    /**
     * A null set disables this fade, because setState checks for null.
     */
    public void setInTransition(TransitionSet transitionSet) {
        this.inTransition = transitionSet;
    }

    public void setOutTransition(TransitionSet transitionSet) {
        this.outTransition = transitionSet;
    }

    public void setEmptyView(View view) {
        this.addStateView(view, "EMPTY");
    }

    public void setErrorView(View view) {
        this.addStateView(view, "ERROR");
    }

    public void setContentView(View view) {
        this.addStateView(view, "CONTENT");
    }

    public void setOfflineView(View view) {
        this.addStateView(view, "OFFLINE");
    }

    public void setLoadingViewSrc(int layoutId) {
        this.addStateViewFromSrc(layoutId, "LOADING");
    }

    public void setEmptyViewSrc(int layoutId) {
        this.addStateViewFromSrc(layoutId, "EMPTY");
    }

    public void setErrorViewSrc(int layoutId) {
        this.addStateViewFromSrc(layoutId, "ERROR");
    }

    public void setContentViewSrc(int layoutId) {
        this.addStateViewFromSrc(layoutId, "CONTENT");
    }

    public void setOfflineViewSrc(int layoutId) {
        this.addStateViewFromSrc(layoutId, "OFFLINE");
    }

    public final void showError() {
        this.setState("ERROR");
    }

    public final void showLoading() {
        this.setState("LOADING");
    }

    public final void showOffline() {
        this.setState("OFFLINE");
    }

    public final void showEmpty() {
        this.setState("EMPTY");
    }

    public final void showContent() {
        this.setState("CONTENT");
    }

    /**
     * Stores the callback, then wires the dedicated click view if one was found. Otherwise it
     * wires the registered EMPTY view, or waits for addStateView if there is none.
     */
    public void setEmptyClickListener(DialogCallback callback) {
        this.clickListeners.put("EMPTY", callback);
        if (this.emptyClickView == null) {
            if (this.views.containsKey("EMPTY")) {
                ViewUtils.setClickListener(this, (View) this.views.get("EMPTY"));
                this.clickKeys.put(this.views.get("EMPTY"), "EMPTY");
            }

        } else {
            ViewUtils.setClickListener(this, this.emptyClickView);
            this.clickKeys.put(this.emptyClickView, "EMPTY");
        }
    }

    /**
     * Same steps as the empty setter, for ERROR.
     */
    public void setErrorClickListener(DialogCallback callback) {
        this.clickListeners.put("ERROR", callback);
        if (this.errorClickView == null) {
            if (this.views.containsKey("ERROR")) {
                ViewUtils.setClickListener(this, (View) this.views.get("ERROR"));
                this.clickKeys.put(this.views.get("ERROR"), "ERROR");
            }

        } else {
            ViewUtils.setClickListener(this, this.errorClickView);
            this.clickKeys.put(this.errorClickView, "ERROR");
        }
    }

    /**
     * Same steps again, for OFFLINE.
     */
    public void setOfflineClickListener(DialogCallback callback) {
        this.clickListeners.put("OFFLINE", callback);
        if (this.offlineClickView == null) {
            if (this.views.containsKey("OFFLINE")) {
                ViewUtils.setClickListener(this, (View) this.views.get("OFFLINE"));
                this.clickKeys.put(this.views.get("OFFLINE"), "OFFLINE");
            }

        } else {
            ViewUtils.setClickListener(this, this.offlineClickView);
            this.clickKeys.put(this.offlineClickView, "OFFLINE");
        }
    }

    @Override
    public final void onClick(View view) {
        // The callback runs only when the view-to-state and state-to-callback lookups yield a
        // non-null callback.
        Object state = this.clickKeys.get(view);
        DialogCallback callback = (DialogCallback) this.clickListeners.get(state);
        if (callback != null) {
            callback.onClick();
        }

    }

    public void setHugContent(boolean hugContent) {
        // Layout is requested only on a real change, because onLayout reads this flag.
        if (this.hugContent != hugContent) {
            this.hugContent = hugContent;
            this.requestLayout();
        }

    }
}
