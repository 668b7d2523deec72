/*
 * Coroutine body that shows a non-cancelable text sheet with a fixed title and message. The sheet
 * is configured by a GroupActionSheetBuilder that carries the integrated parameters and both
 * source tags.
 */
package app.ui;

import android.app.Dialog;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.openplatform.CreatePublicGroupPreCheckHelper$showGroupListFullDialog$1", f = "CreatePublicGroupPreCheckHelper.kt", l = {}, m = "invokeSuspend")
public final class ShowGroupListFullDialogAction extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {

    public final GroupIntegratedParam integratedParam;
    public final String enterFrom;
    public final String sourceName;

    public ShowGroupListFullDialogAction(GroupIntegratedParam integratedParam, String str, String str2, Continuation<? super ShowGroupListFullDialogAction> completion) {
        super(2, completion);
        this.integratedParam = integratedParam;
        this.enterFrom = str;
        this.sourceName = str2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance with the same captured values and the new continuation, so each
        // launch has its own state.
        return new ShowGroupListFullDialogAction(this.integratedParam, this.enterFrom, this.sourceName, continuation);
    }

    @Override
    public final Object invoke(Object scope, Continuation<? super Unit> continuation) {
        // Starts the body directly, with Unit as the initial result.
        return ((ShowGroupListFullDialogAction) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CreatePublicGroupPreCheckHelper@7239.showGroupListFullDialog$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows if the incoming result holds a failure, before any UI work is done.
        ResultUtils.throwOnFailure(result);
        // The one-slot array lets the sheet configuration reach the dialog, which exists only
        // after show is called below. Until then the slot is null.
        Dialog[] dialogArr = new Dialog[1];
        TextSheetBuilder groupActionSheetBuilder = new TextSheetBuilder(AppContextHolder11.getAppContext());
        groupActionSheetBuilder.setTitle2(AppContextHolder11.getAppContext().getString(R.string.h2i));
        groupActionSheetBuilder.setMessage(AppContextHolder11.getAppContext().getString(R.string.h2g));
        DialogHelper.configure(groupActionSheetBuilder, new GroupActionSheetBuilder(this.integratedParam, dialogArr, this.enterFrom, this.sourceName));
        // Set on the builder before show, so the dialog is created non-cancelable.
        groupActionSheetBuilder.cancelable = false;
        dialogArr[0] = new CoinTaskDialog(groupActionSheetBuilder).show();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CreatePublicGroupPreCheckHelper@7239.showGroupListFullDialog$1");
        return unit;
    }

}
