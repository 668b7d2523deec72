/*
 * Shows a full-width security notice popup above an anchor view. The constructor reads the current
 * user's notice, stored as JSON in Keva, and fills in the message. It turns the highlighted parts
 * into clickable spans and chooses the close icon and click listeners from the notice model.
 * showAtAnchor places the popup just above the anchor and reports security_alert_notify once until
 * the notice is confirmed. handleNoticeClick confirms the notice with the server, clears the
 * stored need-show flag and dismisses the popup. It then opens the scheme, rewritten into an
 * in-app web view route when it is an http or https link.
 */
package app.ui;

import Y.ACListenerS143S0100000_25;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.bytedance.router.SmartRouter;
import com.bytedance.router.monitor.RouterPageMonitor;
import com.bytedance.tux.icon.TuxIconView;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl;
import com.ss.android.ugc.aweme.account.security.SafeInfoNoticeMsg;
import com.ss.android.ugc.aweme.account.security.SafeInfoNoticeMsgHighlight;
import com.ss.android.ugc.aweme.crossplatform.activity.CrossPlatformActivity;
import com.ss.android.ugc.tiktok.lite.R;

import java.net.URLEncoder;
import java.util.List;

import kotlin.text.a0;
import kotlin.text.u;

public final class SafeInfoNoticePopup extends ScenePopupWindow {
    public static final int DEFAULT_VALUE = 0;
    public final Context context;
    public final LinearLayout container;
    public final TextView messageText;
    public final View view;
    public String noticeId;
    public String noticeType;
    public String noticeModel;
    public String scheme;
    public SpannableStringBuilder message;
    public List<SafeInfoNoticeMsgHighlight> highlights;
    /**
     * Controls the security_alert_notify report. showAtAnchor clears it after reporting and
     * handleNoticeClick sets it again after confirming, so repeated shows of one notice report
     * only once.
     */
    public boolean needReport;

    public SafeInfoNoticePopup(Context context, View view) {
        super(context);
        this.context = context;
        this.view = view;
        this.needReport = true;
        View popupView = ViewUtils5.inflate(R.layout.ecx, ViewUtils5.getLayoutInflater(context), null);
        setContentView(popupView);
        this.container = (LinearLayout) getContentView().findViewById(R.id.luw);
        this.messageText = (TextView) getContentView().findViewById(R.id.z7j);
        TuxIconView closeBtn = (TuxIconView) getContentView().findViewById(R.id.l_2);

        Keva repo = Keva.getRepo("account_security_keva_name");
        // The notice JSON is read under the per-user key built by SafeInfoUtils, so each user
        // reads only their own stored notice.
        String storedModel = repo.getString(SafeInfoUtils.buildSafeInfoKey("safe_info_"), "");
        SafeInfoNoticeMsg notice = GsonProtectorUtils.fromJson(new Gson(), storedModel, SafeInfoNoticeMsg.class);
        // If parsing yields null, every notice field stays null and the message setup below is
        // skipped, leaving the text unset.
        if (notice != null) {
            this.noticeModel = notice.noticeModel;
            this.noticeType = notice.noticeType;
            this.noticeId = notice.noticeId;
            this.message = new SpannableStringBuilder(notice.notice);
            this.scheme = notice.scheme;
            this.highlights = notice.highlight;
        }

        SpannableStringBuilder msg = this.message;
        if (msg != null) {
            // A can_not_cancel notice gets a chevron icon instead of the usual close icon, with a
            // different click listener; the integer passed to the listener chooses its behaviour.
            if (TextUtils.equals(this.noticeModel, "can_not_cancel")) {
                closeBtn.setIconRes(R.raw.icon_chevron_right_ltr);
                ViewUtils5.setIconClickListener(closeBtn, new ACListenerS143S0100000_25(this, 117));
            } else {
                closeBtn.setIconRes(R.drawable.c2g);
                ViewUtils5.setIconClickListener(closeBtn, new ACListenerS143S0100000_25(this, 118));
            }

            List<SafeInfoNoticeMsgHighlight> hl = this.highlights;
            if (hl != null && !hl.isEmpty()) {
                // Each highlight whose content is found in the message becomes a clickable
                // SafeInfoHighlightSpan over that range; highlights with null content are skipped.
                for (SafeInfoNoticeMsgHighlight h : this.highlights) {
                    String content = h.content;
                    if (content == null) continue;
                    int start = a0.LJJJIL(String.valueOf(this.message), content, 0, 6);
                    // The match must lie inside the message. For an 18-character message with
                    // content "here" found at index 4, end is 8 and the span is applied; a start
                    // of -1 means no match, and nothing is applied.
                    if (start != -1 && start < this.message.length() && start + content.length() <= this.message.length()) {
                        SafeInfoHighlightSpan span = new SafeInfoHighlightSpan(this, h);
                        SpannableStringBuilder builder = this.message;
                        int end = start + content.length();
                        try {
                            // A failing setSpan is swallowed, so one bad highlight does not stop
                            // the others or the popup.
                            builder.setSpan(span, start, end, 33);
                        } catch (Throwable e) { }
                    }
                }
                this.messageText.setText(this.message);
                // LinkMovementMethod lets taps reach the spans, and a highlight colour of zero
                // keeps pressed spans from being tinted.
                this.messageText.setMovementMethod(LinkMovementMethod.getInstance());
                this.messageText.setHighlightColor(0);
                // With exactly one highlight the whole text view also takes clicks; with several,
                // only the spans respond.
                if (this.highlights.size() == 1) {
                    ViewUtils5.setTextClickListener(this.messageText, new ACListenerS143S0100000_25(this, 119));
                }
            } else {
                // Without highlights, the plain message is shown and the whole text view takes
                // clicks.
                this.messageText.setText(this.message);
                ViewUtils5.setTextClickListener(this.messageText, new ACListenerS143S0100000_25(this, 120));
            }

            ViewTreeObserver vto = this.messageText.getViewTreeObserver();
            ViewUtils5.addGlobalLayoutListener(vto, new ButtonListener(this, 6));
        }

        // The width matches the parent, the height wraps the content, and the background is fully
        // transparent.
        setWidth(-1);
        setHeight(-2);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Takes the scheme to open. When the notice has an id, it confirms the notice first, then
     * navigates. At the end it flushes method tracing if recording was on when the call started.
     */
    public final void handleNoticeClick(String scheme) {
        boolean traced = MethodIDManager.shouldRecord(202456);
        // Without a notice id, nothing is confirmed, the popup stays open and the stored need-show
        // flag is left unchanged.
        if (this.noticeId != null) {
            SafeInfoApi api = SafeInfoApi.API_HOLDER.createApi();
            String noticeId = this.noticeId;
            String type = this.noticeType != null ? this.noticeType : "";
            // The confirm request is subscribed and observed on the IO scheduler, and its result
            // and error go to shared handlers, so this method does not wait for it.
            api.confirmNotice(noticeId, type)
                    .subscribeOn(IoScheduler2.get())
                    .observeOn(IoScheduler2.get())
                    .subscribe(ConfirmNoticeConsumer.INSTANCE, ErrorAction.INSTANCE);

            Keva repo = Keva.getRepo("account_security_keva_name");
            // Storing false makes SafeInfoUtils.needShowSafeInfo return false for this user until
            // the flag is stored as true again.
            repo.storeBoolean(SafeInfoUtils.buildSafeInfoKey("safe_info_need_show_"), false);

            // A failing dismiss is ignored, so the flag reset and navigation still happen.
            try {
                this.dismiss();
            } catch (Exception e) { }
            this.needReport = true;
        }

        Activity activity = ActivityTracker.getCurrentActivity();
        // For the unbind_email type, as decided by u.LJIJ, the raw scheme is routed through
        // SmartRouter without the notice id. Other types go on only when there is a current
        // activity and a scheme.
        if (u.LJIJ(this.noticeType, "unbind_email", false)) {
            SmartRouter.buildRoute(activity, scheme).open();
        } else if (activity != null && scheme != null) {
            // The notice id is added as a query parameter; a null id is written as the text null.
            StringBuilder sb = StringBuilderUtils.newBuilder().append(scheme).append("&notice_id=").append(this.noticeId);
            String fullUrl = StringBuilderUtils.buildString(sb);
            Intent intent = null;
            if (!TextUtils.isEmpty(fullUrl)) {
                sb = new StringBuilder();
                // An http or https link is wrapped in the app's webview route, with the whole link
                // encoded as the url parameter.
                if (fullUrl.startsWith("https://") || fullUrl.startsWith("http://")) {
                    try {
                        sb.append("aweme://ame/webview/");
                        sb.append("?url=");
                        sb.append(URLEncoder.encode(fullUrl, "ISO-8859-1"));
                    } catch (Exception e) {
                        // an encoding failure still opens the link built so far
                    }
                    intent = IntentFactory.createIntent(activity, UriProtector.parse(sb.toString()));
                }
            }
            // The intent is pointed at CrossPlatformActivity with the navigation bar hidden.
            intent.setClass(activity, CrossPlatformActivity.class);
            intent.putExtra("hide_nav_bar", true);

            // The open is reported to the router page monitor first, then the intent goes to
            // IntentLauncher and afterwards to ApiCallHooks.startActivity.
            RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(activity, intent, "Context_startActivity_1");
            IntentLauncher.launch(intent, activity);
            ApiCallHooks.startActivity(activity, intent,
                    new ApiCallInfo("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOurYJDb0ibEFvtxvxdj1roptZ4wFI68k8e0bLYHkELnJu6zJ85ofa35sA==",
                    null));
        }

        // Flushing happens only when shouldRecord returned true at the start of this call.
        if (!traced) return;
        MethodIDManager.flush();
    }

    public final void showAtAnchor() {
        if (this.isShowing()) return;
        int[] loc = new int[2];
        this.view.getLocationOnScreen(loc);
        this.getContentView().measure(0, 0);
        // Measuring with zero specs gives the content's natural height. Subtracting it from the
        // anchor's top on screen puts the popup's bottom on that edge: an anchor at y 1500 with
        // content 200 tall gives y 1300.
        int height = loc[1] - this.getContentView().getMeasuredHeight();
        this.showAtLocation(this.view, 0, 0, height);
        // The popup monitor registration and the prompt warm-up run on every show, before the
        // report check.
        PopupMonitorServiceImpl.INSTANCE.monitorPopupWindow(this);
        PromptPreloader.warmUp();
        if (!this.needReport) return;
        this.needReport = false;
        // The report carries the app id and the notice id, type and model.
        ParamsBuilder pb = new ParamsBuilder();
        pb.putSanitized("aid", String.valueOf(AppContextHolder20.appId));
        pb.putSanitized("notice_id", this.noticeId);
        pb.putSanitized("notice_type", this.noticeType);
        pb.putSanitized("notice_model", this.noticeModel);
        EventTracker43.trackEventAll("security_alert_notify", pb.params);
    }
}
