/*
 * Popup panel placed at the top of the activity window that lists a ProductListState2's items in a
 * head panel and closes after dismissDelay. show() records dismissAt and schedules
 * dismissRunnable; ShareHeadPanelTouchListener holds off closing while touched and reschedules on
 * release, and onDismiss closes only when showing and untouched. The constructor registers the
 * popup as a tab listener, and onDismissRequested removes it after trying to close.
 */
package app.ui;

import Y.ARunnableS114S0100000_29;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class ShareHeadPanelPopup extends ScenePopupWindow implements PublishPopup, DismissCallback7, FriendsTabDotProvider {
    public final Activity activity;
    public final View contentView;
    /**
     * Auto-close delay in milliseconds, fixed at 5000 by the constructor; show() and the touch
     * listener both add it to the current time for dismissAt.
     */
    public final int dismissDelay;
    public final ARunnableS114S0100000_29 dismissRunnable;
    public DismissHostLayout dismissHost;
    public long dismissAt;
    public LinearLayout layoutContainer;
    public final LoadingDialog3 loadingDialog;
    public boolean pressed;
    public final ProductListState2 productState;
    public boolean touched;

    @Override // app.ui.PublishPopup
    public final void onPublish() {
    }

    @Override // app.ui.FriendsTabDotProvider
    public final void onEventReported(String eventName, String eventAction, boolean isNotice, boolean isNew, Bundle params, String extraInfo) {
    }

    @Override // android.widget.PopupWindow
    public final void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        super.setOnDismissListener(onDismissListener);
    }

    @Override // app.ui.DismissCallback7
    public final void onDismissRequested() {
        // touched is cleared first since onDismiss does nothing while it is set; the tab listener
        // is removed afterwards whether or not the window closed.
        this.touched = false;
        onDismiss();
        TabChangeManagerProvider.getTabChangeManager(TuxDialogHelper.toHostActivity(this.activity)).removeTabListener(this);
    }

    @Override // app.ui.PublishPopup
    public final void onDismiss() {
        // No activity-finishing check here; any exception from the animation request or dismiss()
        // is swallowed.
        if (isShowing() && !this.touched) {
            try {
                DismissHostB dismissHostB = this.dismissHost;
                if (dismissHostB != null) {
                    dismissHostB.animateDismiss(0.0f, true);
                }
                dismiss();
            } catch (Exception unused) {
            }
        }
    }

    @Override // app.ui.PublishPopup
    public final void show() {
        // The host is prepared on every call, even when the popup is already showing.
        DismissHostB dismissHostB = this.dismissHost;
        if (dismissHostB != null) {
            dismissHostB.prepareShow();
        }
        // A second show() while showing returns here, so dismissAt and the scheduled runnable are
        // not reset.
        if (isShowing()) {
            return;
        }
        // Example: show at 20000 gives dismissAt 25000 and posts dismissRunnable on the host 5000
        // ms later.
        long delay = this.dismissDelay;
        this.dismissAt = System.currentTimeMillis() + delay;
        DismissHostLayout dismissHostLayout = this.dismissHost;
        if (dismissHostLayout != null) {
            HandlerHook.viewPostDelay(dismissHostLayout, this.dismissRunnable, delay);
        }
        // A view that still has a parent cannot be added to a new window (Android throws
        // IllegalStateException), so the content view is detached first.
        if (getContentView().getParent() != null) {
            ViewGroup viewGroup = (ViewGroup) getContentView().getParent();
            ViewUtils5.removeFromParent(getContentView(), viewGroup);
        }
        try {
            // Gravity 48 is Gravity.TOP and y is minus the status bar height, so a 24 px bar gives
            // an offset of -24; monitoring, warm-up and the shown report run only if this call
            // does not throw BadTokenException, which is swallowed.
            showAtLocation(this.activity.getWindow().getDecorView(), 48, 0, -ScreenUtils3.getStatusBarHeight(this.activity));
            PopupMonitorServiceImpl.monitorPopupWindow(this);
            LazyValueHolder3.warmUp();
            ShareEventReporter3.reportPanelShown(this.productState, "share_head_panel");
        } catch (WindowManager.BadTokenException unused) {
        }
    }

    public ShareHeadPanelPopup(Activity activity, ProductListState2 state) {
        super(activity);
        this.activity = activity;
        this.productState = state;
        View rootView = ViewUtils5.inflate(R.layout.ceh, ViewUtils5.getLayoutInflater(activity), null);
        this.contentView = rootView;
        this.dismissDelay = 5000;
        this.loadingDialog = new LoadingDialog3(activity);
        this.dismissRunnable = new ARunnableS114S0100000_29(this, 134);
        setBackgroundDrawable(new ColorDrawable(0));
        setContentView(rootView);
        setWidth(ViewVisibility4.getScreenWidth(activity));
        setHeight(-2);
        update();
        setAnimationStyle(R.style.ae2);
        this.layoutContainer = (LinearLayout) rootView.findViewById(R.id.t0n);
        DismissHostLayout dismissHostLayout = (DismissHostLayout) rootView.findViewById(R.id.ru4);
        this.dismissHost = dismissHostLayout;
        // dismissHost is null-checked, so a layout without it still builds, but the pull-up, touch
        // and auto-close hooks are then not attached.
        if (dismissHostLayout != null) {
            dismissHostLayout.contentContainer = this.layoutContainer;
            dismissHostLayout.setPullUpListener(this);
        }
        // The head panel sits in a ViewStub inflated here; its items field and the recycler data
        // both take the state's items list, and its listener is a HeadPanelSelectorListener for
        // this popup.
        HeadPanelHolder headPanelHolder = (HeadPanelHolder) ((ViewStub) rootView.findViewById(R.id.udb)).inflate().findViewById(R.id.uda);
        List<PanelItem> list = state.items;
        headPanelHolder.items = list;
        headPanelHolder.recyclerView.setData(list);
        headPanelHolder.listener = new HeadPanelSelectorListener(this);
        this.loadingDialog.setMessageRes(R.string.suq);
        DismissHostB dismissHostB = this.dismissHost;
        if (dismissHostB != null) {
            dismissHostB.setInternalTouchEventListener(new ShareHeadPanelTouchListener(this));
        }
        // Registered on every construction; only onDismissRequested removes it.
        TabChangeManagerProvider.getTabChangeManager(TuxDialogHelper.toHostActivity(activity)).addTabListener(this);
    }
}
