/*
 * Implements ScrollToBottomAbilityProvider by building a ChatListVisibilityFilter once and
 * returning it on every get call. It stores the lazy layout manager and lazy submitter it was
 * given, and it builds the filter from two lazily created ProviderLambda values bound to this
 * factory.
 */
package app.ui;

import lambdas.ProviderLambda;

import com.ss.android.ugc.aweme.im.ui.recyclerview.ChatLinearLayoutManager;

public final class ScrollToBottomAbilityFactory implements ScrollToBottomAbilityProvider {

    public final DeferredValue layoutManagerLazy;
    public final DeferredValue abilityLazy;
    public volatile ChatListVisibilityFilter visibilityFilter;
    public static final ReflectedProperty<Object>[] PROPERTIES = new ReflectedProperty[]{
        new ReflectedPropertyReference(ScrollToBottomAbilityFactory.class, "provider",
                "getProvider()Lcom/ss/android/ugc/aweme/im/messagelist/impl/ability/IMScrollToBottomAbilityImpl;", 0)
    };

    public ScrollToBottomAbilityFactory(DeferredValue<? extends ChatLinearLayoutManager> layoutManagerLazy,
                                        DeferredValue<? extends MessageListSubmitter> abilityLazy) {
        this.layoutManagerLazy = layoutManagerLazy;
        this.abilityLazy = abilityLazy;
    }

    @Override
    public final MessageVisibilityFilter get() {
        ChatListVisibilityFilter existingFilter = visibilityFilter;
        if (existingFilter != null) return existingFilter;
        // The second null check under the lock means concurrent first callers build only one
        // filter, and the volatile field makes the published filter visible to other threads.
        synchronized (this) {
            if (visibilityFilter == null) {
                ChatListVisibilityFilter newFilter = new ChatListVisibilityFilter(
                        LazyFactory.create(new ProviderLambda(this, 3)),
                        LazyFactory.create(new ProviderLambda(this, 4))
                );
                visibilityFilter = newFilter;
                return newFilter;
            }
            return visibilityFilter;
        }
    }
}
