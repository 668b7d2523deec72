/*
 * Lazily creates the shared FeedAbilityConfig with double-checked locking: a check without locking
 * first, then a recheck under the class lock, so concurrent callers do not each create one.
 */
package app.ui;

public final class SingletonProvider {

    public static FeedAbilityConfig getInstance() {
        if (FeedAbilityConfig.instance != null) return FeedAbilityConfig.instance;
        
        synchronized (FeedAbilityConfig.class) {
            FeedAbilityConfig current = FeedAbilityConfig.instance;
            
            // The recheck is needed because another thread may have created the instance while
            // this one waited for the lock.
            if (current == null) {
                current = new FeedAbilityConfig();
                FeedAbilityConfig.instance = current;
            }
            
            return FeedAbilityConfig.instance;
        }
    }
}
