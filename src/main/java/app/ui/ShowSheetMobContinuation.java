/*
 * Logs one analytics event from inside a coroutine when the organisation identifier sheet is
 * shown. invokeSuspend fills an EventParams3 with values from the sheet config, a fixed button
 * name and the current user's id, then sends it under eventName through
 * EventLogger13.trackEventAll. create copies eventName and config into a new instance, and invoke
 * runs it with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.profile.business.profile.info.identifier.sheet.AccountOrgIdentifierSheetHelper$showSheet$mob$1",
   f = "AccountOrgIdentifierSheetBuilder.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ShowSheetMobContinuation extends SuspendLambda implements Function2 {
   public final String eventName;
   public final AccountOrgIdentifierSheetConfig config;

   public ShowSheetMobContinuation(String eventName, AccountOrgIdentifierSheetConfig config, Continuation<? super ShowSheetMobContinuation> continuation) {
      super(2, (Continuation) continuation);
      this.eventName = eventName;
      this.config = config;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new ShowSheetMobContinuation(this.eventName, this.config, (Continuation) continuation);
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((CoroutineScope) (Object) this.create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceSection.begin("AccountOrgIdentifierSheetHelper@a015.showSheet$mob$1");
      IntrinsicsJvm.getCOROUTINE_SUSPENDED();
      ResultUtils.throwOnFailure(result);
      String eventName = this.eventName;
      EventParams3 params = new EventParams3();
      params.putSanitized("enter_from", this.config.enterFrom);
      // config.bizData is used without a null check on this line and the next, so it must be
      // non-null when this runs.
      params.putSanitized("tt_account_type", String.valueOf(this.config.bizData.getOrgAccountType()));
      params.putSanitized("business_category", this.config.bizData.getOrgAccountCategory());
      params.putSanitized("button", "identifier");
      // The user id is read when the event is built, not when the block was created; the located
      // service is cast to AccountService.
      params.putSanitized("to_user_id", ((AccountService) ServiceLocator14.getService()).getCurUserId());
      EventLogger13.trackEventAll(eventName, params.params);
      Unit unit = Unit.INSTANCE;
      TraceSection.end("AccountOrgIdentifierSheetHelper@a015.showSheet$mob$1");
      return unit;
   }
}
