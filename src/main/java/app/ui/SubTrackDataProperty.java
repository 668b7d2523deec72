/*
 * Shared property reference whose get returns the subTrackData held by a TrackNLEData instance.
 */
package app.ui;

public final class SubTrackDataProperty extends PropertyReference{
  public static final SubTrackDataProperty INSTANCE = new SubTrackDataProperty();

  public SubTrackDataProperty() {
    super(TrackNLEData.class, "subTrackData", "getSubTrackData()Lcom/ss/android/ugc/gamora/editorpro/track/als/nlefetch/SubTrackData;", 0);
  }

  @Override
  public Object get(Object o) {
    // The argument is cast, so any object other than a TrackNLEData throws ClassCastException
    // here.
    return ((TrackNLEData) o).subTrackData;
  }
}
