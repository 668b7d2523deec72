/*
 * Suspendable action that may show a stickers sheet for a user. Its body reads the user's current
 * creation status from the service's status service and logs whether it is an AI self side task.
 * When forced, or when it is, it stores a persistent shown flag and hands PopupManager a
 * StickerBanner built from the host, title, content and sheet callback. invoke runs a fresh
 * instance from create with Unit.
 */
package app.ui;

import com.bytedance.poplayer.core.PopupManager;
import com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarServiceImpl;
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarCreationStatusService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBody;

@CoroutineDebugInfo(c = "com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarServiceImpl$showDMNewStickersPopup$1$1", f = "SocialAvatarServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class ShowDmStickersPopupAction extends SuspendLambda implements Function2 {
   public final SocialAvatarServiceImpl service;
   public final String userId;
   public final boolean forceShow;
   public final HostActivity callback;
   public final String title;
   public final String content;
   public final AvatarSheetCallback sheetCallback;

   public ShowDmStickersPopupAction(SocialAvatarServiceImpl service, String userId, boolean forceShow, HostActivity callback, String title, String content, AvatarSheetCallback sheetCallback, Continuation<? super ShowDmStickersPopupAction> completion) {
      super(2, (Continuation)completion);
      this.service = service;
      this.userId = userId;
      this.forceShow = forceShow;
      this.callback = callback;
      this.title = title;
      this.content = content;
      this.sheetCallback = sheetCallback;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("SocialAvatarServiceImpl@45de.showDMNewStickersPopup$1$1");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure(value);
      // Reads the observed status once through getValue, so later changes to the status do not
      // affect this run.
      boolean isAISelfSideTask = ((SocialAvatarCreationStatus)((ISocialAvatarCreationStatusService)this.service.creationStatusService.getValue()).observeCreationStatus(this.userId).getValue()).isAISelfSideTask;
      this.service.getLogger().log("SocialAvatarService", "sa_dm_stickers_sheet isAISelfSideTask = " + isAISelfSideTask);
      // forceShow bypasses the status check: with both false nothing is shown, and with either one
      // true the sheet is requested.
      if (this.forceShow || isAISelfSideTask) {
         this.service.getLogger().log("SocialAvatarService", "sa_dm_stickers_sheet has been triggered");
         // The flag is stored before PopupManager.show is called, so it is already saved even if
         // show throws.
         ProfileAvatarPopupHelper.getKeva().storeBoolean("has_shown_dm_new_stickers_popup", true);
         // The TriggerIdentity string labels this request for PopupManager.
         PopupManager.show(new StickerBanner(this.callback, this.title, this.content, this.sheetCallback), new TriggerIdentity("social_sa_dm_stickers_sheet"));
      }
      // Unit is returned whether or not the sheet was requested.
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("SocialAvatarServiceImpl@45de.showDMNewStickersPopup$1$1");
      return unit;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      return ((SuspendBody)(Object)this.create(obj, (Continuation<?>)obj2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation)(new ShowDmStickersPopupAction(this.service, this.userId, this.forceShow, this.callback, this.title, this.content, this.sheetCallback, completion));
   }
}
