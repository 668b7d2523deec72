package app.ui;

/**
 * Filter that matches disabled tray targets. The constructor argument is ignored.
 */
public final class SuppressedTrayFilter<T> implements MessageFilter4 {
   public SuppressedTrayFilter(long value) {
   }

   @Override
   public final boolean matches(CommentTrayTarget trayTarget) {
      return trayTarget.isDisabled();
   }
}
