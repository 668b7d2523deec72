/*
 * Adds or refreshes a small "TTNet" label over a web view, depending on whether TTNet is enabled
 * for it. The label is kept as a view tag on the web view. Each run either updates an existing
 * label's visibility or, on the first run with TTNet on, builds the label, attaches it to the
 * nearest suitable FrameLayout and records it. run wraps this in trace markers and swallows only
 * the exceptions that ExceptionFilter marks as ignorable.
 */
package app.ui;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bytedance.lynx.hybrid.ttp.TTHYBRIDXHR;
import com.ss.android.ugc.tiktok.lite.R;

public final class TTNetTagRunnable implements Runnable {

    public final WebView webView;

    public TTNetTagRunnable(WebView webView) {
        this.webView = webView;
    }

    @Override
    public final void run() {
        // Begin and end use the same label, and end still runs after an exception has been
        // swallowed.
        TraceLogger.begin("TTPAjaxHooker@32ed.addTTNetTagIfNeed$1");
        try {
            addTagIfNeeded();
        } catch (Throwable e) {
            boolean shouldIgnore = ExceptionFilter.shouldIgnore(e);
            if (!shouldIgnore) {
                throw e;
            }
        }
        TraceLogger.end("TTPAjaxHooker@32ed.addTTNetTagIfNeed$1");
    }

    public final void addTagIfNeeded() {
        // The tag slot R.id.y6v holds the label once it is attached; anything else stored there is
        // treated as no label.
        Object tagObj = webView.getTag(R.id.y6v);
        TextView textView;
        if (tagObj != null && tagObj instanceof TextView) {
            textView = (TextView) tagObj;
        } else {
            textView = null;
        }
        if (textView == null) {
            // With no label yet and TTNet off, nothing is created and the method returns.
            boolean ttnetEnabled = WebViewHelper.isTtnetEnabled(webView);
            if (ttnetEnabled) {
                TextView tagTv = new TextView(webView.getContext());
                tagTv.setTextColor(-1);
                TTHYBRIDXHR xhr = WebViewHelper.getTtnetXhr(webView);
                NetworkType netType = null;
                if (xhr != null) {
                    netType = xhr.netType;
                }
                NetworkType ttnetAndroid = NetworkType.TTNet_Android;
                // The background color differs between TTNet_Android and every other case,
                // including a missing XHR.
                if (netType == ttnetAndroid) {
                    tagTv.setBackgroundColor(-16776961);
                } else {
                    tagTv.setBackgroundColor(-16711936);
                }
                tagTv.setText("TTNet");
                tagTv.setTextSize(13.0f);
                // 80 is Gravity.BOTTOM, so the text sits at the label's bottom edge.
                tagTv.setGravity(80);
                ViewUtils5.setAlpha(0.6f, tagTv);
                // All four paddings come from the same lazily created holder, so every side uses
                // the one value it returns.
                DeferredValue2 deferredPadding = TTWebViewManagerHolder.paddingLazy;
                PaddingHolder padding = (PaddingHolder) deferredPadding.getValue();
                int p = padding.getPadding();
                PaddingHolder padding2 = (PaddingHolder) deferredPadding.getValue();
                int p2 = padding2.getPadding();
                PaddingHolder padding3 = (PaddingHolder) deferredPadding.getValue();
                int p3 = padding3.getPadding();
                PaddingHolder padding4 = (PaddingHolder) deferredPadding.getValue();
                int p4 = padding4.getPadding();
                tagTv.setPadding(p, p2, p3, p4);
                // Tapping the label goes to WebViewClickListener; long-pressing it shows
                // TTNetLongClickListener's settings toast.
                View.OnClickListener clickListener = new WebViewClickListener(webView);
                ViewUtils5.setClickListener(tagTv, clickListener);
                View.OnLongClickListener longClickListener = new TTNetLongClickListener(webView);
                tagTv.setOnLongClickListener(longClickListener);
                // Walk up to the nearest FrameLayout that is not a ScrollView
                ViewParent parent = webView.getParent();
                // ScrollView extends FrameLayout, hence the extra check: for a WebView in a
                // ScrollView in a FrameLayout, the ScrollView is skipped and the outer FrameLayout
                // is chosen.
                while (parent != null) {
                    boolean isFrame = parent instanceof FrameLayout;
                    if (isFrame) {
                        boolean isScroll = parent instanceof ScrollView;
                        if (!isScroll) {
                            break;
                        }
                    }
                    parent = parent.getParent();
                }
                // If no ancestor qualifies, the label is neither added nor tagged, so the next run
                // tries again from scratch.
                if (parent != null) {
                    ViewGroup group = (ViewGroup) parent;
                    // -2 is WRAP_CONTENT, and the label is pinned to the bottom-end corner of the
                    // chosen frame.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
                    int gravity = Gravity.END;
                    params.gravity = gravity | Gravity.BOTTOM;
                    group.addView(tagTv, params);
                    try {
                        WebView view = webView;
                        // Recording the label as the tag is what stops later runs from adding a
                        // second one; a Throwable here is ignored.
                        view.setTag(R.id.y6v, tagTv);
                        return;
                    } catch (Throwable e) {
                        return;
                    }
                }
            }
        } else {
            // An existing label is hidden when TTNet is off, and reset to "TTNet" and shown again
            // when it is on.
            boolean ttnetEnabled = WebViewHelper.isTtnetEnabled(webView);
            if (!ttnetEnabled) {
                int visibility = View.GONE;
                ViewUtils5.setVisibility(textView, visibility);
                return;
            } else {
                textView.setText("TTNet");
                ViewUtils5.setVisibility(textView, View.VISIBLE);
            }
        }
    }
}
