/*
 * Creates one shared instance and one AnchorAudienceSyncListener when the class initializes, so
 * every reader sees the same listener.
 */
package app.ui;

public final class SingletonHolder3 {
  public static final SingletonHolder3 INSTANCE;

  public static final AnchorAudienceSyncListener anchorListener;

  static {
    INSTANCE = new SingletonHolder3();
    anchorListener = new AnchorAudienceSyncListener();
  }
}
