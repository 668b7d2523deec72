/*
 * Listens on LiveCenterStatusChannel while discarding every status value, so attaching it changes
 * nothing about the element. The only behaviour it defines is which channel it subscribes to.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.LiveCenterStatusChannel;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class StatusNoopObserverB extends DataChannelSceneObserver {
  public StatusNoopObserverB() {
    super(true);
  }

  @Override
  public Class<LiveCenterStatusChannel> getType() {
    return LiveCenterStatusChannel.class;
  }

  /**
   * Status changes arrive here and are dropped without touching the property.
   */
  @Override
  public void onEvent(LayeredElementContext context, ConstraintProperty property, Object o) {
    // no-op
  }
}
