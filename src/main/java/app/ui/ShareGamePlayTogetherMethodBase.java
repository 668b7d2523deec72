/*
 * Base for the ShareGamePlayTogether bridge method, with SECURE access. The annotation lists the
 * single _jsb_secure_dataflow_id param and the success and platform results. The param model is
 * ShareGamePlayTogetherParams and the result model is ShareGameLiveResult, the same result type
 * ShareDialogListener fills. The static block fills ticketMap once with one TicketID entry.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class ShareGamePlayTogetherMethodBase extends
    BaseBridgeMethod6<ShareGamePlayTogetherParams,ShareGameLiveResult> {
   public static final Map<String, Object> ticketMap;
   @BridgeMethod(name = "ShareGamePlayTogether",params = {"_jsb_secure_dataflow_id"},results = {"success","platform"})
   public final String name = "ShareGamePlayTogether";
   public final AccessLevel access = AccessLevel.SECURE;

   public ShareGamePlayTogetherMethodBase() {
   }

   @Override
   public final AccessLevel getAccess() {
      return this.access;
   }

   @Override
   public final String getName() {
      return this.name;
   }

   @Override
   public final Class<? extends ShareGamePlayTogetherParams> provideParamModel() {
      return ShareGamePlayTogetherParams.class;
   }

   @Override
   public final Class<? extends ShareGameLiveResult> provideResultModel() {
      return ShareGameLiveResult.class;
   }

   static {
      ticketMap = MapHelper.mapOf(new Pair<>("TicketID", "38168"));
   }
}
