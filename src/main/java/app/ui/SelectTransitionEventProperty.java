/*
 * Shared property reference whose get returns the selectTransitionEvent held by a TrackPanelState
 * instance.
 */
package app.ui;

public final class SelectTransitionEventProperty extends PropertyReference{
  public static final SelectTransitionEventProperty INSTANCE = new SelectTransitionEventProperty();

  public SelectTransitionEventProperty() {
    super(TrackPanelState.class, "selectTransitionEvent", "getSelectTransitionEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
  }

  @Override
  public Object get(Object o) {
    // The argument is cast, so any object other than a TrackPanelState throws ClassCastException
    // here.
    return ((TrackPanelState) o).selectTransitionEvent;
  }
}
