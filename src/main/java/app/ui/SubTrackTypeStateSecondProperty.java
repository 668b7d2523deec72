/*
 * Second property reference to the subTrackTypeState field of TrackPanelState, built with the same
 * name and signature strings.
 */
package app.ui;

public final class SubTrackTypeStateSecondProperty extends PropertyReference{
  public static final SubTrackTypeStateSecondProperty INSTANCE = new SubTrackTypeStateSecondProperty();

  public SubTrackTypeStateSecondProperty() {
    super(TrackPanelState.class, "subTrackTypeState", "getSubTrackTypeState()Lcom/ss/ugc/android/editor/track/data/SubTrackTypeState;", 0);
  }

  @Override
  public Object get(Object o) {
    // Reads the same field as SubTrackTypeStateProperty, so both references return the same value.
    return ((TrackPanelState) o).subTrackTypeState;
  }
}
