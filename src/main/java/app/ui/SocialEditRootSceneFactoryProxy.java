/*
 * Singleton social edit root scene factory that hands each request to one of two factories, picked
 * once by the account service check.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.creation.edit.util.ISocialEditRootSceneFactory;

public final class SocialEditRootSceneFactoryProxy implements ISocialEditRootSceneFactory {
    public static final SocialEditRootSceneFactoryProxy INSTANCE = new SocialEditRootSceneFactoryProxy();

    /**
     * Evaluated once when INSTANCE is created, so the delegate stays fixed even if isAllowed()
     * changes later.
     */
    public final ISocialEditRootSceneFactory delegate = ServiceLocator30.getInstance().getAccountService().isAllowed()
            ? new AccountSocialEditRootSceneFactory()
            : new DefaultSocialEditRootSceneFactory();

    @Override
    public final BaseEditFragment createSocialEditRootScene(DiContainer container) {
        return delegate.createSocialEditRootScene(container);
    }
}
