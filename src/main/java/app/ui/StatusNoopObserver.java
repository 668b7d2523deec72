/*
 * Subscribes to LiveCenterStatusChannel and ignores each status it receives, so the element's
 * properties are never changed by this observer. Only getType carries meaning: it selects the
 * channel.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.LiveCenterStatusChannel;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class StatusNoopObserver extends DataChannelSceneObserver {
  public StatusNoopObserver() {
    super(true);
  }

  @Override
  public Class<LiveCenterStatusChannel> getType() {
    return LiveCenterStatusChannel.class;
  }

  /**
   * The status value is neither cast nor read.
   */
  @Override
  public void onEvent(LayeredElementContext context, ConstraintProperty property, Object o) {
    // no-op
  }
}
