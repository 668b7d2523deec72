/*
 * Singleton property reference that reads roomStatus from a LiveCellState, typed by its getter
 * signature as RoomStatus. A non-LiveCellState argument throws ClassCastException.
 */
package app.ui;

public final class RoomStatusAltProperty extends StatePropertyReference {
  public static final RoomStatusAltProperty INSTANCE = new RoomStatusAltProperty();

  public RoomStatusAltProperty() {
    super(
        LiveCellState.class,
        "roomStatus",
        "getRoomStatus()Lcom/ss/android/ugc/aweme/friendstab/ui/feed/cell/viewmodel/RoomStatus;", 0);
  }

  @Override
  public final Object get(Object obj) {
    return ((LiveCellState) obj).roomStatus;
  }
}
