/*
 * Shared INSTANCE of a property reference reading secretRepliesInfo from a StoryViewerListState,
 * with its name and getter signature handed to StatePropertyReference; a different state type
 * throws ClassCastException.
 */
package app.ui;

public final class SecretRepliesInfoProperty2 extends StatePropertyReference {
   public static final SecretRepliesInfoProperty2 INSTANCE = new SecretRepliesInfoProperty2();

   public SecretRepliesInfoProperty2() {
      super(StoryViewerListState.class, "secretRepliesInfo", "getSecretRepliesInfo()Lcom/ss/android/ugc/aweme/story/feed/immersive/gallery/SecretRepliesInfo;", 0);
   }

   public final Object get(Object state) {
      return ((StoryViewerListState)state).secretRepliesInfo;
   }
}
