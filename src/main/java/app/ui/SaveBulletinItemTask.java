/*
 * Suspend task that stores one bulletin item and its publishing user. The item, with its tag and
 * flag, is converted and inserted into the item DAO as a one-element list; then the publish user,
 * if any, is converted and inserted into the extra DAO. The two saves are independent, so either
 * can happen without the other.
 */
package app.ui;

import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinItem;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import coroutines.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.core.service.BulletinBoardDataServiceImplInternal$saveBulletinBoardItemAsync$1", f = "BulletinBoardDataServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class SaveBulletinItemTask extends SuspendLambda implements Function1 {
    // tag and flag are passed unchanged to BulletinItemConverter.convertItem.
    public final BulletinItem item;
    public final String tag;
    public final boolean flag;

    public SaveBulletinItemTask(BulletinItem bulletinItem, String str, boolean z, Continuation<? super SaveBulletinItemTask> continuation) {
        super(1, (Continuation) continuation);
        this.item = bulletinItem;
        this.tag = str;
        this.flag = z;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveBulletinItemTask(item, tag, flag, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ContinuationImpl) (Object) create((Continuation<?>) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BulletinBoardDataServiceImplInternal@8dc8.saveBulletinBoardItemAsync$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.checkResult(obj);
        BulletinConverters.itemConverter.getValue().getClass();
        BulletinItemRecord convertItem = BulletinItemConverter.convertItem(item, tag, flag);
        // A null conversion skips the item insert but does not stop the user step.
        if (convertItem != null) {
            BulletinCenter.INSTANCE.getClass();
            BulletinCenter.dbContext.itemDao.insertItems(Collections.singletonList(convertItem));
        }
        User publishUser = item.getPublishUser();
        BulletinExtraDB convertUser;
        Unit unit;
        // The return value reflects only the user step: for an item with no publish user, the item
        // may be inserted yet the task returns null, and Unit means insertExtra was called for the
        // user.
        if (publishUser != null && (convertUser = UserConverter.convertUser(publishUser)) != null) {
            BulletinCenter.INSTANCE.getClass();
            BulletinCenter.dbContext.extraDao.insertExtra(convertUser);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        TraceLogger.end("BulletinBoardDataServiceImplInternal@8dc8.saveBulletinBoardItemAsync$1");
        return unit;
    }
}
