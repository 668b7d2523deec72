/*
 * Reads roomStatus from a LiveCellState through one shared instance. The descriptor names the
 * RoomStatus getter, and a wrong argument type fails on the cast.
 */
package app.ui;

public final class RoomStatusProperty extends StatePropertyReference {
  public static final RoomStatusProperty INSTANCE = new RoomStatusProperty();

  public RoomStatusProperty() {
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
