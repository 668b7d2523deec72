/*
 * Exposes stripLoading of a StripMusicPreviewState through one shared INSTANCE whose get returns
 * it boxed.
 */
package app.ui;

public final class StripLoadingRef extends StatePropertyReference {
   public static final StripLoadingRef INSTANCE = new StripLoadingRef();

   public StripLoadingRef() {
      super(StripMusicPreviewState.class, "stripLoading", "getStripLoading()Z", 0);
   }

   @Override
   public Object get(Object state) {
      return ((StripMusicPreviewState) state).stripLoading;
   }
}
