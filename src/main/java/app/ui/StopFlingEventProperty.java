/*
 * Shared property reference whose get returns the stopFlingEvent held by a TrackPanelState.
 */
package app.ui;

public final class StopFlingEventProperty extends PropertyReference{
  public static final StopFlingEventProperty INSTANCE = new StopFlingEventProperty();

  public StopFlingEventProperty() {
    super(TrackPanelState.class, "stopFlingEvent", "getStopFlingEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
  }

  @Override
  public Object get(Object o) {
    // The argument is cast, so any object other than a TrackPanelState throws ClassCastException.
    return ((TrackPanelState) o).stopFlingEvent;
  }
}
