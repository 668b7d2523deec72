/*
 * Handles ShareGamePlayTogether. It creates an empty result model and reads the current room and
 * the common event params on the calling thread. It then passes these, this method and the
 * completion block to a ShareGamePlayTogetherTask that ShareTaskExecutor runs. The task builds and
 * shows the share dialog, and its listener completes the block.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

public final class ShareGamePlayTogetherMethod extends ShareGamePlayTogetherMethodBase {
   @Override
   public final void handle(final XBaseParamModel xBaseParamModel,
       final CompletionBlock completionBlock, BridgeContext2 type) {
      final ShareGameLiveResult result = (ShareGameLiveResult) ModelFactory.createModel(ShareGameLiveResult.class,null);


      Room currentRoom = (Room) DataChannelGlobal.LLILLJJLI.cd0(RoomSetting.class);
      Map<String, String> attachParams = LiveEventFactory.createEvent("").getCommonParams();

      // The room may be null here; the task checks for that before it does anything.
      ShareTaskExecutor.execute(new ShareGamePlayTogetherTask(currentRoom, this, attachParams,result,completionBlock));
   }
}
