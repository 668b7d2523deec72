/*
 * Runs the setup of a skeleton share panel fragment in three steps: an optional short vibration,
 * header and custom-view setup, and a post to the dialog root. The first two steps each sit in
 * their own catch-all, so a failure in one, such as a null panelConfig in the vibration step,
 * abandons only that step. Errors from the last step reach run, which rethrows anything
 * ExceptionFilter does not ignore, between TraceLogger markers. Configuration is read from the
 * fragment's panelConfig, and the layout callback's returned pair supplies a view for the outer
 * container and optional layout params.
 */
package app.ui;

import app.listener.FragmentActionListener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.ss.android.ugc.aweme.share.core.ui.SkeletonSharePanelFragment;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.text.Regex;

import org.json.JSONObject;

public final class SkeletonPanelInitTask implements Runnable {
    /**
     * Panel whose config, views and dialog every step reads; fixed at construction.
     */
    public final SkeletonSharePanelFragment fragment;

    public final void initPanelViews() {
        SkeletonSharePanelFragment fragment = this.fragment;
        fragment.getClass();
        SystemClock.elapsedRealtime();
        try {
            ProductListState2 state = fragment.panelConfig;
            // A null panelConfig throws on this read and the catch below ends the vibration step.
            if ((state == null ? null : state).enableVibrate) {
                Context ctx = fragment.getContext();
                if (ctx != null) {
                    Activity activity = TuxDialogHelper.findActivity(ctx);
                    if (activity != null) {
                        Vibrator vibrator = (Vibrator) ViewUtils5.getSystemService(activity, "vibrator");
                        // API 26 and later use a one-shot effect of 15 ms at amplitude 100 of 255;
                        // older devices use the plain 15 ms call.
                        if (Build.VERSION.SDK_INT >= 26) {
                            if (vibrator != null) {
                                vibrator.vibrate(VibrationEffect.createOneShot(15L, 100));
                            }
                        } else if (vibrator != null) {
                            vibrator.vibrate(15L);
                        }
                    }
                }
            }
        } catch (Exception ignored) { }

        try {
            LinearLayout layout = fragment.getTitleContainer();
            if (layout != null) {
                SystemClock.elapsedRealtime();
                Context ctx = fragment.getContext();
                // The peek height is read in pixels and passed to the sheet callback after
                // ViewVisibility4.pxToDp.
                int px = fragment.bottomSheetBehavior.getPeekHeight();
                int dpHeight = ViewVisibility4.pxToDp(px, ctx);

                ProductListState2 state = fragment.panelConfig;
                if (state != null) {
                    BottomSheetCallback2 sheetCallback = state.sheetCallback;
                    if (sheetCallback != null) {
                        sheetCallback.onSheetAttached(layout,
                                state == null ? null : state, new SharePanelInfo2(dpHeight));
                    }
                }

                // The show, click and detail trackers are called in that order, each with the
                // current panelConfig, which may be null.
                ArrayList<JSONObject> events = AnalyticsLogger3.pendingEvents;
                ProductListState2 state2 = fragment.panelConfig;
                AnalyticsLogger3.trackShow(state2 == null ? null : state2);

                ProductListState2 state3 = fragment.panelConfig;
                AnalyticsLogger3.trackClick(state3 == null ? null : state3);

                ProductListState2 state4 = fragment.panelConfig;
                AnalyticsLogger3.trackDetail(state4 == null ? null : state4);

                // Everything below runs only for fragments with a custom view; a null layout
                // callback or a null returned pair just clears window flags.
                if (fragment.hasCustomView()) {
                    ProductListState2 state5 = fragment.panelConfig;
                    ThreeArgCallback layoutCallback = (state5 == null ? null : state5).layoutCallback;
                    if (layoutCallback != null) {
                        // The callback receives the widget count, the friend-widget flag and the
                        // content height, 0 when the content view is missing.
                        Integer size = ((ArrayList) fragment.widgets).size();
                        Boolean hasFriend = fragment.hasFriendWidget;
                        View content = (LinearLayout) fragment.contentLazy.getValue();
                        int contentHeight = content != null ? content.getHeight() : 0;
                        Pair pair = (Pair) layoutCallback.invoke(size, hasFriend, contentHeight);
                        if (pair != null) {
                            ProductListState2 state6 = fragment.panelConfig;
                            // With useBackgroundColor set, the header is colored only when
                            // shouldShowCampaignTip holds; otherwise neither window flags nor
                            // colors change here.
                            if ((state6 == null ? null : state6).useBackgroundColor) {
                                if (fragment.shouldShowCampaignTip()) {
                                    fragment.clearWindowFlags();
                                    boolean hasColor = false;
                                    state6 = fragment.panelConfig;
                                    String bgColor = (state6 == null ? null : state6).backgroundColor;
                                    if (!TextUtils.isEmpty(bgColor)) {
                                        state6 = fragment.panelConfig;
                                        String bg = (state6 == null ? null : state6).backgroundColor;
                                        if (bg != null) {
                                            // Only # followed by exactly eight hex digits passes:
                                            // #80FF0000 matches, while #FF0000 fails and falls
                                            // through to the theme color.
                                            hasColor = new Regex("^#[0-9a-fA-F]{8}$").matches(bg);
                                        }
                                    }
                                    if (hasColor) {
                                        View titleContainer = fragment.getTitleContainer();
                                        if (titleContainer != null) {
                                            state6 = fragment.panelConfig;
                                            int color = Color.parseColor((state6 == null ? null : state6).backgroundColor);
                                            titleContainer.setBackgroundColor(color);
                                        }
                                    } else {
                                        View titleContainer = fragment.getTitleContainer();
                                        if (titleContainer != null) {
                                            // If the theme attribute R.attr.qw cannot be resolved,
                                            // the color stays 0, which Android treats as fully
                                            // transparent.
                                            int color = 0;
                                            Context attrCtx = fragment.getContext();
                                            if (attrCtx != null) {
                                                ThemedContext themed = ThemeUtils3.asThemedContext(attrCtx);
                                                if (themed != null) {
                                                    Integer resolved = ThemeAttrResolver2.resolveColor(R.attr.qw, themed);
                                                    if (resolved != null) {
                                                        color = resolved;
                                                    }
                                                }
                                            }
                                            titleContainer.setBackgroundColor(color);
                                        }
                                    }
                                }
                            } else {
                                fragment.clearWindowFlags();
                            }

                            View customView = (View) pair.getFirst();
                            if (customView != null) {
                                View outer = fragment.getOuterContainer();
                                if (outer != null) {
                                    // findViewWithTag compares with equals, so the boxed 6532525
                                    // finds a view tagged by an earlier run, which is handed to
                                    // ViewUtils5.detachFromParent before the new view takes the
                                    // same tag.
                                    View existing = outer.findViewWithTag(6532525);
                                    if (existing != null) {
                                        FrameLayout target = fragment.getOuterContainer();
                                        if (target != null) {
                                            ViewUtils5.detachFromParent(existing, target);
                                        }
                                    }
                                }
                                customView.setTag(6532525);

                                // A non-null second item is cast to ViewGroup.LayoutParams; any
                                // other type throws and the catch ends the step with the view
                                // tagged but not added.
                                if (pair.getSecond() != null) {
                                    ViewGroup container = fragment.getOuterContainer();
                                    if (container != null) {
                                        ViewGroup.LayoutParams lp = (ViewGroup.LayoutParams) pair.getSecond();
                                        container.addView(customView, lp);
                                    }
                                } else {
                                    ViewGroup container = fragment.getOuterContainer();
                                    if (container != null) {
                                        container.addView(customView);
                                    }
                                }

                                // After a custom view is added, the global popup bridge, if
                                // present, is told to hide its pop window.
                                PopupEventBridge bridge = ShareGlobals.popupBridge;
                                if (bridge != null) {
                                    bridge.postHidePopWindow(Boolean.TRUE);
                                }
                            }
                        } else {
                            fragment.clearWindowFlags();
                        }
                    } else {
                        fragment.clearWindowFlags();
                    }
                }
            }
        } catch (Exception ignored) { }

        // This step has no catch of its own, so failures here propagate to run.
        DialogFragment dialog = fragment.dialogFragment;
        if (dialog != null && dialog.getDialog() != null) {
            DialogFragment df = fragment.dialogFragment;
            if (df != null) {
                Dialog d = df.getDialog();
                if (d != null) {
                    View root = d.findViewById(R.id.xqz);
                    if (root != null) {
                        // The listener with code 126 is handed to ViewUtils5.post with the
                        // R.id.xqz view, only when the dialog and that view exist.
                        ViewUtils5.post(new FragmentActionListener(fragment, 126), root);
                    }
                }
            }
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("SkeletonSharePanelFragment@a513.initView$11");
        try {
            initPanelViews();
        } catch (Throwable e) {
            // Throwables that ExceptionFilter.shouldIgnore accepts are swallowed so the task ends
            // normally; others are rethrown unchanged.
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("SkeletonSharePanelFragment@a513.initView$11");
    }

    public SkeletonPanelInitTask(SkeletonSharePanelFragment fragment) {
        this.fragment = fragment;
    }
}
