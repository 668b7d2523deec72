/*
 * Exposes VideoShareState.shareCountState as a singleton property reference; get casts its
 * argument to VideoShareState and reads the field.
 */
package app.ui;

public final class ShareCountStateProperty extends StatePropertyReference {
  public static final ShareCountStateProperty INSTANCE = new ShareCountStateProperty();

  public ShareCountStateProperty() {
    super(
        VideoShareState.class,
        "shareCountState",
        "getShareCountState()Lcom/ss/android/ugc/aweme/feed/assem/share/ShareCountState;",
        0);
  }

  @Override
  public final Object get(Object obj) {
    return ((VideoShareState) obj).shareCountState;
  }
}
