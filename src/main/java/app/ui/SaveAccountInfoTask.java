/*
 * Suspend task that turns an account info response into a channel row and inserts it through the
 * channel DAO, returning the row on success or null when the insert reports false. Nothing in its
 * body suspends, so invokeSuspend runs straight through in one call.
 */
package app.ui;

import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinAccountInfoResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import coroutines.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.core.service.BulletinBoardDataServiceImplInternal$saveBulletinBoardAccountInfoAsync$1", f = "BulletinBoardDataServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class SaveAccountInfoTask extends SuspendLambda implements Function1 {
    public final BulletinAccountInfoResponse response;

    public SaveAccountInfoTask(BulletinAccountInfoResponse bulletinAccountInfoResponse, Continuation<? super SaveAccountInfoTask> continuation) {
        super(1, (Continuation) continuation);
        this.response = bulletinAccountInfoResponse;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        // Builds a fresh task bound to the new continuation, carrying the same response.
        return (Continuation<Unit>) (Continuation) new SaveAccountInfoTask(response, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Creates a fresh task and runs its body at once with Unit as the incoming result.
        return ((ContinuationImpl) (Object) create((Continuation<?>) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BulletinBoardDataServiceImplInternal@8dc8.saveBulletinBoardAccountInfoAsync$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.checkResult(obj);
        // Two-step conversion: the response becomes simple board info, which then becomes a
        // channel row.
        BulletinChannelDb channelInfoToChannelDb = BulletinBoardInfoConvertor.convertSimpleBoardInfoToChannelDb(
                BulletinBoardInfoConvertor.convertBulletinAccountInfoResToSimpleBoardInfo(response));
        BulletinCenter.INSTANCE.getClass();
        // Returns the converted row only when insertBulletinBoardInfo returns true, otherwise
        // null.
        BulletinChannelDb bulletinChannelDb = BulletinCenter.dbContext.channelDao.insertBulletinBoardInfo(channelInfoToChannelDb) ? channelInfoToChannelDb : null;
        TraceLogger.end("BulletinBoardDataServiceImplInternal@8dc8.saveBulletinBoardAccountInfoAsync$1");
        return bulletinChannelDb;
    }
}
