/*
 * Coroutine body that converts a bulletin list response into item entities for one board, inserts
 * them through the shared item DAO's insertItems, then saves the response's users. The body has no
 * suspension point; create copies the captured arguments onto a new continuation, and invoke runs
 * that copy with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinItem;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinListResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import coroutines.SuspendContinuation;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.inbox.bulletin.core.service.BulletinBoardDataServiceImplInternal$saveBulletinBoardItemListAsync$2",
   f = "BulletinBoardDataServiceImpl.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SaveBulletinListAsyncLambda extends SuspendLambdaBase implements Function1 {
   public final String boardId;
   public final BulletinListResponse response;
   public final BulletinBoardDataServiceImpl dataService;
   public final boolean flag;

   public SaveBulletinListAsyncLambda(final BulletinListResponse response, final String boardId, final boolean flag, final BulletinBoardDataServiceImpl dataService, final CoroutineContinuation<? super SaveBulletinListAsyncLambda> continuation) {
      super(1, (CoroutineContinuation) continuation);
      this.response = response;
      this.boardId = boardId;
      this.flag = flag;
      this.dataService = dataService;
   }

   // Returns a new instance holding the same response, board id, flag and service, bound to the
   // given continuation.
   @Override
   public final CoroutineContinuation<Unit> create(final CoroutineContinuation<?> continuation) {
      return (CoroutineContinuation<Unit>) (CoroutineContinuation) new SaveBulletinListAsyncLambda(this.response, this.boardId, this.flag, this.dataService, (CoroutineContinuation) continuation);
   }

   @Override
   public final Object invoke(final Object o) {
      return ((SuspendContinuation) (Object) this.create((CoroutineContinuation) o)).invokeSuspend(Unit.INSTANCE);
   }

   // Items are converted and inserted before users are saved. An exception escaping conversion or
   // insertItems skips the user save and TraceLogger.end.
   @Override
   public final Object invokeSuspend(final Object o) {
      TraceLogger.begin("BulletinBoardDataServiceImplInternal@8dc8.saveBulletinBoardItemListAsync$2");
      SuspendIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure(o);
      List items = BulletinListConverter.convertResponse(this.response, this.boardId, this.flag);
      DbContext.INSTANCE.getClass();
      DbContext.daoHolder.itemDao.insertItems(items);
      List<BulletinItem> bulletinItems = this.response.getBulletinItems();
      // A null item list becomes EmptyListHolder.INSTANCE so saveBulletinUsers is not handed null.
      List users = bulletinItems == null ? EmptyListHolder.INSTANCE : bulletinItems;

      Unit unit = BulletinBoardDataServiceImpl.saveBulletinUsers(users);
      TraceLogger.end("BulletinBoardDataServiceImplInternal@8dc8.saveBulletinBoardItemListAsync$2");
      return unit;
   }
}
