/*
 * Coroutine body that finishes an invite step. It first stops the button's loading state. With a
 * template, it sends it through the service and dismisses the sheet; with none, it shows the
 * configured failure toast anchored to the view. create copies the seven captured values into a
 * new instance for the given continuation, invoke runs that instance with Unit, and the body never
 * suspends.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.aigc.invite.IMServiceImpl;
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCSocialModel;
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendBody;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.invite.IMServiceImpl$showSheet$1$3$1$1$1", f = "IMServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class ShowSheetContinuation extends SuspendLambda implements Function2 {
    public final TuxButton button;
    public final BaseTemplate template;
    public final IMServiceImpl service;
    public final AIGCSocialModel socialModel;
    public final InviteCardConfig config;
    public final TuxSheet sheet;
    public final View anchorView;

    // All seven values are captured here and passed unchanged by create, so the constructor and
    // create must keep the same argument order.
    public ShowSheetContinuation(TuxButton tuxButton, BaseTemplate baseTemplate, IMServiceImpl iMServiceImpl, AIGCSocialModel aIGCSocialModel, InviteCardConfig inviteCardConfig, TuxSheet tuxSheet, View view, Continuation<? super ShowSheetContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.button = tuxButton;
        this.template = baseTemplate;
        this.service = iMServiceImpl;
        this.socialModel = aIGCSocialModel;
        this.config = inviteCardConfig;
        this.sheet = tuxSheet;
        this.anchorView = view;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowSheetContinuation(this.button, this.template, this.service, this.socialModel, this.config, this.sheet, this.anchorView, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBody) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMServiceImpl@7354.showSheet$1$3$1$1$1");
        IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume rethrows here, before any UI is touched or any message is sent.
        ResultKt.throwOnFailure(obj);
        // Loading is cleared before branching, so the button leaves its loading state whether the
        // template is sent or the toast appears.
        this.button.setLoading(false);
        BaseTemplate baseTemplate = this.template;
        // A null template is the failure case; on that path the sheet stays open.
        if (baseTemplate != null) {
            this.service.sendInviteTemplate(this.socialModel, this.config, baseTemplate);
            // Dismissed only after sendInviteTemplate returns, so an exception thrown while
            // sending leaves the sheet shown.
            this.sheet.dismiss();
        } else {
            ToastBuilder6 toastBuilder6 = new ToastBuilder6(this.anchorView);
            // The toast text comes from the config's buildCardFailToast field and is anchored to
            // the captured view, not to the sheet.
            toastBuilder6.setText(this.config.buildCardFailToast);
            toastBuilder6.show();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("IMServiceImpl@7354.showSheet$1$3$1$1$1");
        return unit;
    }
}
