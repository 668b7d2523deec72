/*
 * Builds a SocialImSession from an id string and a flag, wiring in the store and config of the IM
 * core proxy looked up at call time.
 */
package app.ui;

public final class SocialImSessionFactory {
    public static final SocialImSessionFactory INSTANCE = new SocialImSessionFactory();

    public static SocialImSession createSocialImSession(SocialImSessionFactory socialImSessionFactory, String str, boolean z) {
        // The cast requires this business type's proxy to be a ConversationListener2; any other
        // type throws ClassCastException.
        ConversationListener2 kvStore = (ConversationListener2) ImCoreServiceProvider.getKvStore(ImBizType.TIKTOK_SOCIAL_IM);
        return new SocialImSession(str, z, kvStore.store, kvStore.config);
    }
}
