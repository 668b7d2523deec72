package app.ui;

public final class SearchPhotoModeBugFixGate {
  public static final DeferredValue2 enabled = LazyFactory2.create(new SearchPhotoModeBugFixFlag());

  public static boolean isEnabled() {
    // The cast matches SearchPhotoModeBugFixFlag, which always returns a Boolean.
    return ((Boolean) enabled.getValue()).booleanValue();
  }
}
