/*
 * Suspend lambda holding a bulletin info and a repository. invoke builds a fresh copy through
 * create and runs invokeSuspend at once, and that body completes without suspending. The Keva
 * repository name joins a fixed prefix with the current user's uid, and the key embeds the
 * bulletin id, so entries are separated per user and per bulletin.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.framework.services.IUserService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBoardInfo;
import com.ss.android.ugc.aweme.utils.JsonParseUtils;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Suspend block that stores the bulletin info as JSON in the current user's Keva repository.
 */
@SuspendDebugMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.repository.BulletinBoardProfileRepository$_operator$1$saveLastProfileData$1", f = "BulletinProfileRepository.kt", l = {}, m = "invokeSuspend")
public final class SaveLastProfileDataAction extends SuspendLambdaBase implements Function2<TaskScope, SuspendContinuation<? super Unit>, Object> {
   public final BulletinBoardCreateDataRepository repository;

   public final BulletinBoardInfo bulletinInfo;

   public SaveLastProfileDataAction(BulletinBoardInfo var1, BulletinBoardCreateDataRepository var2, SuspendContinuation<? super SaveLastProfileDataAction> var3) {
      // The arity 2 matches the two parameters of the Function2 this class implements.
      super(2, (SuspendContinuation)var3);
      this.bulletinInfo = var1;
      this.repository = var2;
   }

   @Override
   public final SuspendContinuation<Unit> create(Object var1, SuspendContinuation<?> var2) {
      // create ignores its first argument. bulletinInfo and repository carry over, and only the
      // continuation is new.
      return (SuspendContinuation<Unit>)(SuspendContinuation)(new SaveLastProfileDataAction(this.bulletinInfo, this.repository, (SuspendContinuation)var2));
   }

   @Override
   public final Object invoke(TaskScope var1, SuspendContinuation<? super Unit> var2) {
      return ((SaveLastProfileDataAction)this.create(var1, var2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      TraceLogger.begin("BulletinBoardProfileRepository@428d._operator$1$saveLastProfileData$1");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure(var1);

      try {
         // Example: bulletin id 42 for uid 7 is stored under key BulletinProfileData42, with the
         // id formatted into the %s placeholder, in repository
         // BulletinBoardProfileDataRepository7.
         String json = JsonParseUtils.toJson(this.bulletinInfo);
         Keva.getRepo(StringBuilderPool.build(StringBuilderPool.newBuilder().append("BulletinBoardProfileDataRepository")
                 .append(ServiceManager.get().getService(IUserService.class).getCurrentUser().getUid())))
                 .storeString(CommonUtils.format("BulletinProfileData%s",
                 Arrays.copyOf(new Object[]{String.valueOf(this.bulletinInfo.getBulletinId())}, 1)), json);
      } catch (Exception var2) {
         // Any exception from serialising, the user lookup or storing is only logged with its
         // message. The block still returns Unit and still ends the trace.
         BulletinUtils.logBoardVerbose(StringBuilderPool.build(StringBuilderPool.newBuilder().append("saveLastProfileData() error: ").append(var2.getMessage())));
      }

      Unit var5 = Unit.INSTANCE;
      TraceLogger.end("BulletinBoardProfileRepository@428d._operator$1$saveLastProfileData$1");
      return var5;
   }
}
