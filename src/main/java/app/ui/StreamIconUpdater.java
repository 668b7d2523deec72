/*
 * Sends a show_stream_icon guide event once a stream icon image has loaded successfully, first
 * recording the event's count under the card's position.
 */
package app.ui;

import kotlin.Pair;

public final class StreamIconUpdater extends SimpleImageListener
{
  public final UnifiedCardInfoWithParams cardInfo;
  public final int position;

  public StreamIconUpdater(UnifiedCardInfoWithParams paramUnifiedCardInfoWithParams, int paramInt)
  {
    cardInfo = paramUnifiedCardInfoWithParams;
    position = paramInt;
  }

  @Override
  public final void onImageLoaded(boolean paramBoolean)
  {
    // A failed load or a null cardInfo sends nothing.
    if (paramBoolean)
    {
      UnifiedCardInfoWithParams info = cardInfo;
      if (info != null)
      {
        int i = position;
        Pair localPair = GuideEventSender.buildEventParams(info);
        RoleType2 localRoleType = (RoleType2)localPair.getFirst();
        JsonParams2 localJsonParams = (JsonParams2)localPair.getSecond();
        // The same count value goes to updateCount, is stored under key count for this position,
        // and travels in the params of the sent event.
        GuideEventSender.updateCount(localJsonParams.count, info);
        EventParamStore.put(i, "count", localJsonParams.count);
        GuideEventSender.sendEvent(localRoleType, "show_stream_icon", localJsonParams);
      }
    }
  }
}
