/*
 * Base for shareGameLive, with SECURE access where the float-window bases use PRIVATE. The
 * annotation lists the title, content and _jsb_secure_dataflow_id params and the success and
 * platform results. provideParamModel and provideResultModel return ShareGameLiveParams and
 * ShareGameLiveResultModel as the model classes. The static block fills ticketMap once with one
 * TicketID entry.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class ShareGameLiveMethodBase extends BaseBridgeMethod6<ShareGameLiveParams,ShareGameLiveResultModel> {
   public static final Map<String, Object> ticketMap;
   @BridgeMethod(name = "shareGameLive",params = {"title","content", "_jsb_secure_dataflow_id"},results = {"success","platform"})
   public final String name = "shareGameLive";
   public final AccessLevel access = AccessLevel.SECURE;

   @Override
   public final AccessLevel getAccess() {
      return this.access;
   }

   @Override
   public final String getName() {
      return this.name;
   }

   @Override
   public final Class<? extends ShareGameLiveParams> provideParamModel() {
      return ShareGameLiveParams.class;
   }

   @Override
   public final Class<? extends ShareGameLiveResultModel> provideResultModel() {
      return ShareGameLiveResultModel.class;
   }

   static {
      ticketMap = MapHelper.mapOf(new Pair<>("TicketID", "31966"));
   }
}
