package app.ui;

/**
 * Matches tray targets whose getPriority equals the source's trayType.
 */
public final class RoomTrayFilter<T> implements MessageFilter4 {
   public final TrayFilterSource source;

   public RoomTrayFilter(TrayFilterSource source) {
      this.source = source;
   }

   @Override
   public final boolean matches(CommentTrayTarget target) {
      return target.getPriority() == source.trayType;
   }
}
