/*
 * Suspend task with the same steps as SaveAccountInfoTask but a different trace label: it converts
 * an account info response to a channel row, inserts it, and returns the row or null. No step
 * suspends, so the body completes in a single invokeSuspend call.
 */
package app.ui;

import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinAccountInfoResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import coroutines.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.core.service.BulletinBoardDataServiceImplInternal$saveBulletinBoardAccountInfo$2", f = "BulletinBoardDataServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class SaveAccountInfoWithResultTask extends SuspendLambda implements Function1 {
    // Response captured at construction and reused by create for each new instance.
    public final BulletinAccountInfoResponse response;

    public SaveAccountInfoWithResultTask(BulletinAccountInfoResponse bulletinAccountInfoResponse, Continuation<? super SaveAccountInfoWithResultTask> continuation) {
        super(1, (Continuation) continuation);
        this.response = bulletinAccountInfoResponse;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveAccountInfoWithResultTask(response, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Invocation path: create binds a new continuation, then the body runs immediately with
        // Unit.
        return ((ContinuationImpl) (Object) create((Continuation<?>) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BulletinChannelDb bulletinChannelDb;
        TraceLogger.begin("BulletinBoardDataServiceImplInternal@8dc8.saveBulletinBoardAccountInfo$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The incoming result is checked before any conversion or database work begins.
        ResultUtils.checkResult(obj);
        BulletinChannelDb channelInfoToChannelDb = BulletinBoardInfoConvertor.convertSimpleBoardInfoToChannelDb(
                BulletinBoardInfoConvertor.convertBulletinAccountInfoResToSimpleBoardInfo(response));
        BulletinCenter.INSTANCE.getClass();
        // A true insert result keeps the converted row as the return value, while false yields
        // null; a rejected insert therefore returns null even though conversion succeeded.
        if (BulletinCenter.dbContext.channelDao.insertBulletinBoardInfo(channelInfoToChannelDb)) {
            bulletinChannelDb = channelInfoToChannelDb;
        } else {
            bulletinChannelDb = null;
        }
        TraceLogger.end("BulletinBoardDataServiceImplInternal@8dc8.saveBulletinBoardAccountInfo$2");
        return bulletinChannelDb;
    }
}
