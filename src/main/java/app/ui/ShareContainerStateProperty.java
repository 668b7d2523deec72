/*
 * Exposes VideoShareState.shareContainerState as a singleton property reference; get casts its
 * argument to VideoShareState and reads the field.
 */
package app.ui;

public final class ShareContainerStateProperty extends StatePropertyReference {
  public static final ShareContainerStateProperty INSTANCE = new ShareContainerStateProperty();

  public ShareContainerStateProperty() {
    super(
        VideoShareState.class,
        "shareContainerState",
        "getShareContainerState()Lcom/ss/android/ugc/aweme/feed/assem/share/ShareContainerState;",
        0);
  }

  @Override
  public final Object get(Object obj) {
    return ((VideoShareState) obj).shareContainerState;
  }
}
