/*
 * Fills a streak status panel view once, in a coroutine body that never suspends. It loads
 * avatars, picks the expired or active layout from the streak status, sets the texts, reports
 * tracking events and binds two click handlers to the sheet. A non-user conversation shows one
 * conversation icon, while a one-to-one chat shows the current user's avatar and the peer's
 * avatar.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.im.avatarloader.api.IMAvatarLoaderApi;
import com.ss.android.ugc.aweme.im.streak.api.StreakData;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import listeners.SheetClickListener;

import sio.BaseContinuation;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.im.streak.impl.view.panel.StreakStatusPanel$initView$1$1", f = "StreakStatusPanel.kt", l = {}, m = "invokeSuspend")
public final class StreakStatusPanelInitLambda extends SuspendLambda implements Function2<CoroutineContextHolder, Continuation<? super Unit>, Object> {
    public final Conversation3 coreInfoHolder;
    // Streak data for the panel. A null value is handled and leads to the expired layout with a
    // count of 0.
    public final StreakData data;
    public final TuxSheet sheet;
    public final Context context;
    public final View view;
    // Supplies conversationId, used for the avatar choice and for tracking, and sourceTag for the
    // result event. It must not be null, since getClass is called on it.
    public final RouteFallback routeFallback;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StreakStatusPanel@541a.initView$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        final AvatarImageView6 avatarImageView6 = (AvatarImageView6) this.view.findViewById(R.id.b_u);
        final AvatarImageView6 avatarImageView62 = (AvatarImageView6) this.view.findViewById(R.id.b9n);
        final RouteFallback routeFallback = this.routeFallback;
        Context context = this.context;
        Conversation3 conversation3 = this.coreInfoHolder;
        routeFallback.getClass();
        Integer valueOf = Integer.valueOf(5);
        Integer themeColor;
        // The same params object serves every avatar request. Its colour comes from a theme
        // attribute, or 0 when that cannot be resolved, and two of its sizes are 5 dp converted to
        // pixels.
        final DMAvatarLoaderParams dMAvatarLoaderParams = new DMAvatarLoaderParams(0, 0, DimensionUtils2.toPixels(DpConverter2.convert(valueOf)), DimensionUtils2.toPixels(DpConverter2.convert(valueOf)), (themeColor = ThemeAttrResolver2.resolve(R.attr.c2, context)) != null ? themeColor.intValue() : 0, null, false, 99);
        ConversationType conversationType = StreakUtils.getConversationType(routeFallback.conversationId);
        // Any type other than USER shows a single icon: the second avatar is set to GONE (8) and
        // only the first avatar gets a request.
        if (conversationType != ConversationType.USER) {
            ViewUtils5.setAlpha(avatarImageView6, 0.0f);
            ViewUtils5.setVisibility(avatarImageView62, 8);
            IMAvatarLoaderApi.DEFAULT.getClass();
            AvatarLoadRequest avatarLoadRequest = AvatarLoaderHolder.loaderApi.createRequest(avatarImageView6, "StreakStatusPanel");
            String str = routeFallback.conversationId;
            ConversationCoreInfo coreInfo;
            String icon;
            // Both conversation3 and its core info may be missing, and then the icon is null and
            // the request gets only the conversation id.
            if (conversation3 != null && (coreInfo = conversation3.getCoreInfo()) != null) {
                icon = coreInfo.getIcon();
            } else {
                icon = null;
            }
            avatarLoadRequest.loadWithIcon(str, icon, null, dMAvatarLoaderParams);
        } else {
            // The peer id is derived from the conversation id. The current user id falls back to
            // an empty string when the account service has none.
            String peerUserId = String.valueOf(ImSettingsHelper.getSettingLong(routeFallback.conversationId));
            String str2 = ((UserSession3) GlobalData.instance.getAccountService2()).getCurUserId();
            if (str2 == null) {
                str2 = "";
            }
            IMAvatarLoaderApi.DEFAULT.getClass();
            IMAvatarLoaderApi avatarLoaderApi = AvatarLoaderHolder.loaderApi;
            avatarLoaderApi.createRequest(avatarImageView6, "StreakStatusPanel").loadUser(str2, null, dMAvatarLoaderParams);
            avatarLoaderApi.createRequest(avatarImageView62, "StreakStatusPanel").loadUser(peerUserId, null, dMAvatarLoaderParams);
        }
        StreakData streakData = this.data;
        StreakStatus streakStatus = streakData != null ? StreakUtils.getStreakStatus(streakData, false) : null;
        StreakStatus[] streakStatusArr = {StreakStatus.ACTIVE, StreakStatus.SECONDARY_ACTIVE};
        // isExpired holds for every status other than ACTIVE and SECONDARY_ACTIVE. The streak
        // count falls back to 0 when there is no data.
        boolean isExpired = !(ArrayUtils.indexOf(streakStatus, streakStatusArr) >= 0);
        StreakData streakData2 = this.data;
        int i5 = streakData2 != null ? streakData2.streak : 0;
        String resultLabel;
        // Expired path: every view may be absent, so each use is null-checked. The three secondary
        // texts are hidden (8 = GONE) and the body text is centred horizontally (gravity 1) before
        // the title and body strings are set.
        if (streakData2 == null || isExpired) {
            RouteFallback routeFallback2 = this.routeFallback;
            Context context3 = this.context;
            final View view = this.view;
            routeFallback2.getClass();
            final TextView textView = (TextView) view.findViewById(R.id.title);
            final TuxTextView tuxTextView = (TuxTextView) view.findViewById(R.id.fc2);
            final TuxTextView tuxTextView2 = (TuxTextView) view.findViewById(R.id.fc3);
            final TuxTextView tuxTextView3 = (TuxTextView) view.findViewById(R.id.fah);
            final TextView textView2 = (TextView) view.findViewById(R.id.fae);
            if (tuxTextView != null) {
                ViewUtils5.updateVisibility(tuxTextView, 8);
            }
            if (tuxTextView2 != null) {
                ViewUtils5.updateVisibility(tuxTextView2, 8);
            }
            if (tuxTextView3 != null) {
                ViewUtils5.updateVisibility(tuxTextView3, 8);
            }
            if (textView2 != null) {
                textView2.setGravity(1);
            }
            String string = context3.getResources().getString(R.string.h8r);
            String string2 = context3.getResources().getString(R.string.h9d);
            if (textView != null) {
                textView.setText(string);
            }
            if (textView2 != null) {
                textView2.setText(string2);
            }
            resultLabel = "expire";
        } else {
            // Active path: these three views are used without null checks, so the layout must
            // contain them.
            RouteFallback routeFallback3 = this.routeFallback;
            Context context4 = this.context;
            View view2 = this.view;
            routeFallback3.getClass();
            TextView textView3 = (TextView) view2.findViewById(R.id.title);
            TextView textView4 = (TextView) view2.findViewById(R.id.fc2);
            TextView textView5 = (TextView) view2.findViewById(R.id.fae);
            // The plural form is chosen by the streak count. The text carries a {s_fireIcon}
            // marker and goes to FireIconSpanHelper.create with ORANGE for ACTIVE and GREY
            // otherwise (which here can only be SECONDARY_ACTIVE), along with the count and LARGE
            // size.
            textView3.setText(FireIconSpanHelper.create(context4.getResources().getQuantityString(R.plurals.fo, streakData2.streak, "{s_fireIcon}"), StreakUtils.getStreakStatus(streakData2, false) == StreakStatus.ACTIVE ? StreakViewState.ORANGE : StreakViewState.GREY, 0, streakData2.streak, TextSize.LARGE));
            textView4.setText(context4.getResources().getString(R.string.h9j));
            // The body string's marker is first removed with stripFireIcon, then the text is
            // styled GREY at NORMAL size with a count of 0.
            textView5.setText(FireIconSpanHelper.create(FireIconSpanHelper.stripFireIcon(context4.getResources().getString(R.string.h9k, "{s_fireIcon}")), StreakViewState.GREY, 0, 0, TextSize.NORMAL));
            StreakPanelTracker streakPanelTracker = StreakPanelTracker.instance;
            String str3 = this.routeFallback.conversationId;
            // The entry event is reported only on the active path, flagged by whether the status
            // is SECONDARY_ACTIVE.
            StreakPanelTracker.trackEntry(streakPanelTracker, str3, this.data, streakStatus == StreakStatus.SECONDARY_ACTIVE, ChatSourceType.STREAK_PANEL, true);
            resultLabel = "unlock";
        }
        StreakPanelTracker streakPanelTracker2 = StreakPanelTracker.instance;
        String str4 = this.routeFallback.conversationId;
        String str5 = this.routeFallback.sourceTag;
        // The result event is reported on both paths, with the count, the expiry flag, the label
        // "expire" or "unlock" and the route's sourceTag.
        StreakPanelTracker.trackResult(streakPanelTracker2, str4, i5, isExpired, resultLabel, str5);
        View findViewById = this.view.findViewById(R.id.dpo);
        // Both click views get a SheetClickListener on the same sheet, told apart only by the
        // integer 45 or 46.
        ViewUtils5.setClickListener(new SheetClickListener(this.sheet, 45), findViewById);
        View findViewById2 = this.view.findViewById(R.id.cum);
        ViewUtils5.setClickListener(new SheetClickListener(this.sheet, 46), findViewById2);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StreakStatusPanel@541a.initView$1$1");
        return unit;
    }

    public StreakStatusPanelInitLambda(View view, RouteFallback routeFallback, Context context, Conversation3 conversation3, StreakData streakData, TuxSheet tuxSheet, Continuation<? super StreakStatusPanelInitLambda> continuation) {
        super(2, (Continuation) continuation);
        this.view = view;
        this.routeFallback = routeFallback;
        this.context = context;
        this.coreInfoHolder = conversation3;
        this.data = streakData;
        this.sheet = tuxSheet;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StreakStatusPanelInitLambda(this.view, this.routeFallback, this.context, this.coreInfoHolder, this.data, this.sheet, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineContextHolder coroutineContextHolder, Continuation<? super Unit> continuation) {
        // Builds a new instance through create on each call and runs its body at once, returning
        // Unit.
        return ((BaseContinuation) (Object) create(coroutineContextHolder, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
