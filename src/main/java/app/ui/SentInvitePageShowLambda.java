/*
 * Runs a one-shot coroutine body that prepares the sent-invite page when it is shown. It sets
 * sendState to idle, restarts the view model's countdown and copies the captured invite parameters
 * into the view model. It then logs org_permission_invite_sent_show with invite_type set to email
 * or phone. invoke builds a fresh instance through create and runs invokeSuspend with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.org.permissions.SentInvitePageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 协程 lambda：重置 sendState 为 IdleState，把 isEmail / inviteCode / inviteLink 写入 viewmodel，
 * 并上报已发送页曝光埋点。
 */
@DebugMetadata(
        c = "com.ss.android.ugc.aweme.account.org.permissions.SentInvitePageKt$SentInvitePage$1$1",
        f = "SentInvitePage.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SentInvitePageShowLambda extends SuspendLambda implements Function2 {
    public final SentInvitePageViewModel model;
    // Decides both the isEmail value written to the view model and the invite_type sent to
    // analytics.
    public final boolean isEmail;
    public final String inviteCode;
    public final String countryCode;

    // The three values are captured here and copied into the view model on every run.
    public SentInvitePageShowLambda(SentInvitePageViewModel viewModel,
                                    boolean isEmail,
                                    String inviteCode,
                                    String countryCode,
                                    Continuation<? super SentInvitePageShowLambda> completion) {
        super(2, completion);
        this.model = viewModel;
        this.isEmail = isEmail;
        this.inviteCode = inviteCode;
        this.countryCode = countryCode;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Builds a new instance carrying the same four captured values, bound to the given
        // completion.
        return (Continuation<Unit>) (Continuation) new SentInvitePageShowLambda(model, isEmail, inviteCode, countryCode,
                (Continuation<? super SentInvitePageShowLambda>) completion);
    }

    // Takes raw Object arguments and casts completion to Continuation.
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SentInvitePageShowLambda) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SentInvitePageKt@ed91.SentInvitePage$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);

        // 写入页面参数
        SentInvitePageViewModel record = this.model;
        boolean isEmail = this.isEmail;
        String inviteCode = this.inviteCode;
        String countryCode = this.countryCode;
        // The state goes back to idle before the countdown restarts, so a page reopened from the
        // sent state starts out idle.
        record.sendState.setValue(SentInvitePageIdleState.INSTANCE);
        // Runs before the invite fields are assigned, so the countdown restarts while the view
        // model still holds the previous isEmail and inviteCode.
        record.restartCountdown();
        // Overwrites the values from any earlier show of the page.
        record.isEmail = isEmail;
        record.inviteCode = inviteCode;
        record.inviteLink = countryCode;

        PermissionAnalytics record2 = PermissionAnalytics.INSTANCE;
        record2.getClass();
        ParamsBuilder pb = new ParamsBuilder();
        // Example: isEmail true sends invite_type "email"; false sends "phone".
        pb.putSanitized("invite_type", isEmail ? "email" : "phone");
        // This is the one analytics event this lambda sends.
        EventTracker43.trackEventAll("org_permission_invite_sent_show", pb.params);

        Unit value = Unit.INSTANCE;
        TraceLogger.end("SentInvitePageKt@ed91.SentInvitePage$1$1");
        return value;
    }
}
