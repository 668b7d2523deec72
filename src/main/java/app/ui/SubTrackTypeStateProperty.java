/*
 * Shared property reference whose get returns the subTrackTypeState field of a TrackPanelState.
 */
package app.ui;

public final class SubTrackTypeStateProperty extends PropertyReference{
  public static final SubTrackTypeStateProperty INSTANCE = new SubTrackTypeStateProperty();

  public SubTrackTypeStateProperty() {
    super(TrackPanelState.class, "subTrackTypeState", "getSubTrackTypeState()Lcom/ss/ugc/android/editor/track/data/SubTrackTypeState;", 0);
  }

  @Override
  public Object get(Object o) {
    // The argument is cast, so any object other than a TrackPanelState throws ClassCastException
    // here.
    return ((TrackPanelState) o).subTrackTypeState;
  }
}
