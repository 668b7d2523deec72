/*
 * Shared property reference returning a LiveCellState's roomStatus unchanged. The JVM getter
 * signature records its type as RoomStatus, and get casts its argument first.
 */
package app.ui;

public final class RoomStatusAltProperty2 extends StatePropertyReference {
  public static final RoomStatusAltProperty2 INSTANCE = new RoomStatusAltProperty2();

  public RoomStatusAltProperty2() {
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
