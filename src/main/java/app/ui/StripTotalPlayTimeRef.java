/*
 * Exposes totalPlayTime of a StripMusicPreviewState through one shared INSTANCE whose get returns
 * it boxed.
 */
package app.ui;

public final class StripTotalPlayTimeRef extends StatePropertyReference {
   public static final StripTotalPlayTimeRef INSTANCE = new StripTotalPlayTimeRef();

   public StripTotalPlayTimeRef() {
      super(StripMusicPreviewState.class, "totalPlayTime", "getTotalPlayTime()I", 0);
   }

   @Override
   public Object get(Object state) {
      return ((StripMusicPreviewState) state).totalPlayTime;
   }
}
