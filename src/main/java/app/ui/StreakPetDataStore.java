/*
 * Singleton store for streak pet front-end data. Its constructor opens a Keva repository, resolves
 * the dispatchers holder, and builds a coroutine scope from its dispatcher plus a supervisor job,
 * next to an empty listener set. The static block records a delegated-property reference for
 * ttDispatchers, then creates defaultHolder and the shared instance, in that order.
 */
package app.ui;

import com.bytedance.keva.Keva;

import java.util.concurrent.CopyOnWriteArraySet;

public final class StreakPetDataStore {
    public static final DelegatedProperty<Object>[] delegatedProperties;
    public static final StreakPetDefaults defaultHolder;
    public static final StreakPetDataStore instance;
    public final Keva kevaRepo;
    public final CopyOnWriteArraySet<StreakPetFeDataListener> listeners;
    public final AppCoroutineScope scope;
    /**
     * Volatile, so the unlocked read below sees a fully written holder from another thread.
     */
    public volatile DispatchersHolder3 ttDispatchers;

    static {
        DelegatedProperty[] properties = new DelegatedProperty[1];
        DelegatedPropertyRef ttDispatchersRef = new DelegatedPropertyRef(StreakPetDataStore.class, "ttDispatchers",
                "getTtDispatchers()Lcom/ss/android/ugc/aweme/im/saas/host/api/utils/IMDispatchers;", 0);
        ReflectionSupport.factory.getClass();
        properties[0] = ttDispatchersRef;
        delegatedProperties = properties;
        defaultHolder = new StreakPetDefaults();
        // Created last in static init, after delegatedProperties and defaultHolder are set.
        instance = new StreakPetDataStore(0);
    }

    public StreakPetDataStore() {
        this(0);
    }

    public StreakPetDataStore(int flags) {
        kevaRepo = Keva.getRepo("streak_pet_fe_data_repository");
        // Lazily resolves the dispatchers with double-checked locking.
        DispatchersHolder3 dispatchersHolder = ttDispatchers;
        if (dispatchersHolder == null) {
            synchronized (this) {
                dispatchersHolder = ttDispatchers;
                if (dispatchersHolder == null) {
                    dispatchersHolder = (DispatchersHolder3) ServiceLocator36.provideDispatchers();
                    ttDispatchers = dispatchersHolder;
                }
            }
        }
        // The supervisor job keeps one failing child coroutine from cancelling the scope's other
        // coroutines.
        scope = ScopeFactory.create(dispatchersHolder.dispatcher.plus(JobFactory.supervisorJob()));
        // CopyOnWriteArraySet drops duplicate listeners and lets listeners be iterated while
        // others are added or removed.
        listeners = new CopyOnWriteArraySet<>();
    }
}
