/*
 * Property reference that reads the secretRepliesInfo field directly from a StoryViewerListState,
 * with one shared INSTANCE for all uses.
 */
package app.ui;

public final class SecretRepliesInfoProperty extends PropertyReference {
    public static final SecretRepliesInfoProperty INSTANCE = new SecretRepliesInfoProperty();

    public SecretRepliesInfoProperty() {
        super(StoryViewerListState.class, "secretRepliesInfo", "getSecretRepliesInfo()Lcom/ss/android/ugc/aweme/story/feed/immersive/gallery/SecretRepliesInfo;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((StoryViewerListState) obj).secretRepliesInfo;
    }
}
