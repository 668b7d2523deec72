/*
 * Exposes VideoShareState.shareIconState as a singleton property reference for the state
 * machinery; get casts its argument and reads the field.
 */
package app.ui;

/**
 * Property reference for VideoShareState.shareIconState.
 */
public final class ShareIconStateProperty extends StatePropertyReference {
  public static final ShareIconStateProperty INSTANCE = new ShareIconStateProperty();

  public ShareIconStateProperty() {
    super(
        VideoShareState.class,
        "shareIconState",
        "getShareIconState()Lcom/ss/android/ugc/aweme/feed/assem/share/ShareIconState;",
        0);
  }

  @Override
  public final Object get(Object obj) {
    return ((VideoShareState) obj).shareIconState;
  }
}
