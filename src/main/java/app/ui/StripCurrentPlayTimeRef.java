/*
 * Exposes currentPlayTime of a StripMusicPreviewState through one shared INSTANCE whose get
 * returns it boxed.
 */
package app.ui;

public final class StripCurrentPlayTimeRef extends StatePropertyReference {
   public static final StripCurrentPlayTimeRef INSTANCE = new StripCurrentPlayTimeRef();

   public StripCurrentPlayTimeRef() {
      super(StripMusicPreviewState.class, "currentPlayTime", "getCurrentPlayTime()I", 0);
   }

   @Override
   public Object get(Object state) {
      return ((StripMusicPreviewState) state).currentPlayTime;
   }
}
