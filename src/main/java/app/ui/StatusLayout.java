/*
 * Status panel view that inflates its content layout the first time it is not GONE. It then
 * renders a StatusInfo into a title, a subtitle and a ViewSwitcher showing either one action
 * button or two. render picks a branch per PanelState26 subtype, shows or hides the switcher with
 * an animation and wires StatusClickListener handlers. Lifecycle and dismiss calls are forwarded
 * to a CollapseAnimationHelper. The child view fields stay null until inflation, and every view
 * step in render checks for null.
 */
package app.ui;

import lambdas.StatusClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;
import android.widget.ViewSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class StatusLayout extends ConstraintLayout implements LifecycleAwareView {
    /**
     * Default style attribute that the two-argument constructor passes on.
     */
    public static final int DEFAULT_TYPE = 0;

    public final CollapseAnimationHelper delegate = new CollapseAnimationHelper();


    public BlockState2 state;

    public TuxTextView titleView;
    public TuxTextView subtitleView;
    public TuxTextView actionButton;
    public TuxTextView firstButton;
    public TuxTextView secondButton;
    public ViewSwitcher switcher;

    public GroupMarker groupMarker;
    public final GroupInfoHelper groupInfoHelper = ServiceRegistry5.getService1();

    /**
     * Guards inflateIfNeeded so the layout is added only once.
     */
    public boolean inflated;

    public StatusLayout(Context context, AttributeSet attrs){
        this(context, attrs, DEFAULT_TYPE);
    }

    /**
     * Field initializers run before this body, so delegate already exists when inflation calls
     * onHostEvent; a view that starts GONE defers inflation.
     */
    public StatusLayout(Context context, AttributeSet attributeSet, int i){
        super(context, attributeSet, i);
        // inflate layout lazily (setVisibility calls inflateIfNeeded)
        inflateIfNeeded(getVisibility());

        this.groupMarker = GroupMarkerImplB.INSTANCE;
        this.state = BlockState2.NONE;
    }

    /**
     * HiddenMessage hides the view (GONE); ResourceMessage and VisibleText show it with resolved
     * or literal text. Any other DisplayText subtype throws NoWhenBranchException, so a new
     * subtype needs a branch here.
     */
    public static void bindMessage(TuxTextView view, DisplayText message){
        if (message instanceof HiddenMessage){
            ViewUtils5.setVisibility(8, view);
            return;
        } else if (message instanceof ResourceMessage){
            ResourceMessage msg = (ResourceMessage) message;
            ViewUtils5.setVisibility(0, view);
            view.setText(view.getContext().getString(msg.textRes));
            return;
        } else if (!(message instanceof VisibleText)){
            throw new NoWhenBranchException();
        } else {
            VisibleText visText = (VisibleText)message;
            ViewUtils5.setVisibility(0, view);
            view.setText(visText.text);
        }
    }

    /**
     * Title and subtitle are bound first. The panel state then decides the switcher: hidden,
     * showing child 0 with actionButton, or showing child 1 with the two buttons.
     */
    public final void render(StatusInfo info){
        TuxTextView titleView = this.titleView;
        if (titleView != null){
            bindMessage(titleView, info.title);
        }

        TuxTextView subtitleView = this.subtitleView;
        if (subtitleView != null){
            bindMessage(subtitleView, info.subtitle);
        }

        PanelState26 panelState = info.state;
        if (panelState instanceof HiddenState7){
            ViewSwitcher viewSwitcher = this.switcher;
            if (viewSwitcher != null) {
                // The old visibility is read before the change so animateVisibility gets old and
                // new values, here current to 8 (GONE).
                int visibility = viewSwitcher.getVisibility();
                viewSwitcher.setVisibility(8);
                AttachInfoRecomputeHelper.animateVisibility(visibility, 8, viewSwitcher);
            }
        } else if (panelState instanceof OneButton) {
            ViewSwitcher viewSwitcher = this.switcher;
            if (viewSwitcher != null) {
                int visibility = viewSwitcher.getVisibility();
                viewSwitcher.setVisibility(0);
                AttachInfoRecomputeHelper.animateVisibility(visibility, 0, viewSwitcher);
            }
            // Child 0 is shown for the single-button state and child 1 for the dual state.
            ViewAnimator animator = this.switcher;
            if (animator != null) {
                animator.setDisplayedChild(0);
            }
            TextView button = this.actionButton;
            if (button != null) {
                button.setText(getContext().getString(((OneButton)panelState).textRes));
            }
            TuxTextView buttonView = this.actionButton;
            if (buttonView != null) {
                // Every StatusClickListener is built from the same panelState with a distinct int:
                // 12 here, 13 and 14 for the dual buttons.
                ViewUtils5.setClickListener(buttonView, new StatusClickListener(panelState, 12));
            }
        } else if (!(panelState instanceof DualActionState)){
            throw new NoWhenBranchException();
        } else {
            ViewSwitcher switcher = this.switcher;
            if (switcher != null){
                int visibility = switcher.getVisibility();
                switcher.setVisibility(0);
                AttachInfoRecomputeHelper.animateVisibility(visibility, 0, switcher);
            }
            ViewAnimator animator = this.switcher;
            if (animator != null){
                animator.setDisplayedChild(1);
            }
            TuxTextView firstView = this.firstButton;
            if (firstView != null){
                firstView.setText(firstView.getContext().getString(((DualActionState)panelState).firstTextRes));
                ViewUtils5.setClickListener(firstView, new StatusClickListener(panelState, 13));
            }
            TuxTextView secondView = this.secondButton;
            if (secondView != null){
                secondView.setText(secondView.getContext().getString(((DualActionState)panelState).secondTextRes));
                ViewUtils5.setClickListener(secondView, new StatusClickListener(panelState, 14));
            }
        }
    }

    /**
     * Only GONE (8) defers inflation, e.g. setVisibility(4) for INVISIBLE still inflates.
     */
    public final void inflateIfNeeded(int visibility){
        if (!inflated && visibility != 8) {
            inflated = true;
            // Adds the layout's views as children of this view.
            View.inflate(getContext(), R.layout.cr6, this);

            this.titleView = (TuxTextView) findViewById(R.id.znl);
            this.subtitleView = (TuxTextView) findViewById(R.id.yqj);
            this.actionButton = (TuxTextView) findViewById(R.id.z8_);
            this.firstButton = (TuxTextView) findViewById(R.id.zp6);
            this.secondButton = (TuxTextView) findViewById(R.id.zp7);
            this.switcher = (ViewSwitcher) findViewById(R.id.ua);

            // background color attribute depends on the experiment
            int bgColorAttr = ArchiveExperiment.isEnabled() ? ChatBgColorKey.LIGHT_COLOR : R.attr.bw;
            // The background color is resolved once, during inflation, and not reapplied by later
            // calls.
            this.setBackgroundColor(AppContextHolder4.resolveThemeColor(bgColorAttr));

            // Notifies the delegate only after the child views exist.
            this.onHostEvent();
        }
    }

    @Override
    public final void onHostEvent() {
        delegate.onHostEvent();
    }

    @Override
    public final void addDismissListener(ChangeListener3 changeListener) {
        delegate.addDismissListener(changeListener);
    }

    @Override
    public final void removeDismissListener(ChangeListener3 changeListener) {
        delegate.removeDismissListener(changeListener);
    }

    @Override
    public final void dismiss() {
        delegate.dismiss();
    }

    @Override
    public void setVisibility(int visibility) {
        // Inflation runs before super.setVisibility, so the children exist before the view becomes
        // visible.
        inflateIfNeeded(visibility);
        super.setVisibility(visibility);
    }
}
