/*
 * Dialog that hosts the long-press share panel. It creates one SharePanelController2 at
 * construction, hands it the root view in onCreate and lets it build views in onStart. It styles
 * the window bars and sends back presses to the share context's handler while the header is
 * visible. Caller dismiss listeners are kept on the controller rather than the dialog. On show it
 * may vibrate and marks the decor view, then passes the real show through ApiHookTracker.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.ss.android.ugc.aweme.feed.FypAutoScrollService;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * 底部分享面板对话框。
 * 业务状态委托给 SharePanelController2。
 */
public final class ShareBottomSheetDialog extends SharePanelController5 implements FeedActionParams {
    public static final int NONE = 0;
    public final LongPressShareParams shareData;
    public final SharePanelController2 panelState;

    public ShareBottomSheetDialog(Context context, LongPressShareParams shareData, ShareContext shareContext, float alpha) {
        super(context, R.style.a_e);
        this.shareData = shareData;
        // One controller per dialog; the overrides below read or write its fields.
        this.panelState = new SharePanelController2(context, shareData, shareContext, alpha, this, null);
    }

    @Override
    public void expandPanel() {
        // Expanding repopulates the panel items with the flag set to true.
        panelState.populateItems(true);
    }

    @Override
    public ViewGroup getContentView() {
        return panelState.headerContainer;
    }

    @Override
    public ViewGroup getBottomView() {
        return panelState.bottomContainer;
    }

    @Override
    public void syncState() {
    }

    // === 生命周期 ===

    @Override
    public void dismiss() {
        // Click handling tied to this dialog is unbound before the real dismiss.
        ViewClickUtils.unbind(this);
        super.dismiss();
    }

    @Override
    public void onBackPressed() {
        View header = panelState.headerContainer;
        // With no header, or a header that is not visible, back acts as a normal dialog back
        // press. Otherwise the press is consumed here and never dismisses the dialog.
        if (header == null || header.getVisibility() != View.VISIBLE) {
            super.onBackPressed();
            return;
        }
        View root = panelState.rootView;
        if (root != null) {
            // The handler comes from the share context and is given the controller's dialog only
            // if it implements FeedActionParams. A null root or a null handler makes back a no-op.
            ActionHandler5 handler = panelState.shareContext.resolveHandler(
                    panelState.dialog instanceof FeedActionParams ? (FeedActionParams) panelState.dialog : null);
            if (handler != null) handler.handle(root);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A failure to set the flag is reported and swallowed, so creation goes on.
        try {
            Window window = getWindow();
            if (window != null) {
                // Bar colors set below take effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS on
                // the window.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
        } catch (Exception e) {
            ErrorReporter5.report(e.getMessage());
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.b9l);

        Window window = getWindow();
        // The white navigation bar and its light icon setting apply only on API 26 and later.
        if (window != null && Build.VERSION.SDK_INT >= 26) {
            window.setNavigationBarColor(Color.WHITE);
            NavigationBarUtils.setLightNavigationIcons(window, true);
        }

        Window statusWindow = getWindow();
        if (statusWindow != null) {
            statusWindow.setStatusBarColor(Color.TRANSPARENT);
        }

        View rootView = findViewById(R.id.pfb);
        // Must come after setContentView, otherwise findViewById would return null and the
        // controller would get no root.
        panelState.bindRoot(rootView);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        FypAutoScrollService autoScrollService = AutoScrollServiceLocator.getService();
        if (autoScrollService != null) {
            // Tells the auto-scroll service the dialog is no longer showing; skipped if no service
            // is found.
            autoScrollService.setDialogShowing(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set through super because the override below sends caller listeners to the controller
        // instead of the dialog.
        super.setOnDismissListener(new DismissListener3(this, 10));
        panelState.initViews();
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        // Caller listeners are stored on the controller and are not registered with the dialog.
        panelState.dismissListener = onDismissListener;
    }

    @Override
    public void show() {
        // Vibration needs the setting to be anything other than 1 and the share data to allow it;
        // a value of 1 turns vibration off.
        boolean settingOn = ((Number) SettingGroup1095.setting.getValue()).intValue() == 1;
        if (!settingOn && shareData.vibrateEnabled) {
            Activity activity = ActivityResolver2.findActivity(getContext());
            Vibrator vibrator = (Vibrator) (activity != null ? ViewUtils5.getSystemService(activity, "vibrator") : null);
            if (vibrator != null) {
                // A 15 ms pulse; nothing happens when no activity or vibrator is found.
                vibrator.vibrate(15L);
            }
        }
        Window window = getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                // The decor view is tagged as exposable before the dialog is shown.
                decorView.setTag(R.id.vshot_dialog_can_expose, Boolean.TRUE);
            }
        }
        // super.show() 经由 ApiHookTracker 包装，被拦截时不再真正显示
        EncodedText encodedText = new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgYo3Lkh5YcZySDGwCGifqOmohX+c4vZdofkNraQ==", null);
        ApiHookTracker apiHookTracker = new ApiHookTracker();
        Object[] noArgs = new Object[0];
        ExtraInfo9 extraInfo = new ExtraInfo9(false, "()V", encodedText);
        // Post-invoke is reported on both paths, with false when the show was skipped and true
        // after a real show.
        if (apiHookTracker.runPreInvoke(0x493e0, "com/google/android/material/bottomsheet/BottomSheetDialog", "show", this, noArgs, "void", extraInfo).skip) {
            apiHookTracker.runPostInvoke(0x493e0, "com/google/android/material/bottomsheet/BottomSheetDialog", "show", null, noArgs, this, extraInfo, false);
            return;
        }
        super.show();
        apiHookTracker.runPostInvoke(0x493e0, "com/google/android/material/bottomsheet/BottomSheetDialog", "show", null, noArgs, this, extraInfo, true);
    }
}
