/*
 * Shared INSTANCE of a property reference that reads the secretRepliesInfo field of a
 * StoryViewerListState, registering its name and getter signature with StatePropertyReference;
 * other state types fail the cast.
 */
package app.ui;

public final class SecretRepliesInfoAccessor extends StatePropertyReference {
   public static final SecretRepliesInfoAccessor INSTANCE = new SecretRepliesInfoAccessor();

   public SecretRepliesInfoAccessor() {
      super(StoryViewerListState.class, "secretRepliesInfo", "getSecretRepliesInfo()Lcom/ss/android/ugc/aweme/story/feed/immersive/gallery/SecretRepliesInfo;", 0);
   }

   public final Object get(Object state) {
      return ((StoryViewerListState)state).secretRepliesInfo;
   }
}
