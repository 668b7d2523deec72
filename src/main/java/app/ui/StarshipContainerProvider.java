/*
 * Returns a single StarshipCxxContainerImpl for each container type. It keeps them in the shared
 * instances map and creates a missing one only once.
 */
package app.ui;

import com.bytedance.android.starship.StarshipCxxContainer;
import com.bytedance.android.starship.StarshipCxxContainerImpl;

import java.util.concurrent.ConcurrentHashMap;

public final class StarshipContainerProvider {
    public final StarshipCxxContainerImpl getInstance(StarshipCxxContainer.Type type) {
        ConcurrentHashMap<StarshipCxxContainer.Type, StarshipCxxContainerImpl> concurrentHashMap = StarshipCxxContainerImpl.instances;
        StarshipCxxContainerImpl starshipCxxContainerImpl = concurrentHashMap.get(type);
        // The fast path reads the concurrent map without locking.
        if (starshipCxxContainerImpl != null) {
            return starshipCxxContainerImpl;
        }
        // A second lookup under the lock stops two threads that both missed from creating two
        // instances for the same type.
        synchronized (this) {
            StarshipCxxContainerImpl starshipCxxContainerImpl2 = concurrentHashMap.get(type);
            if (starshipCxxContainerImpl2 == null) {
                StarshipCxxContainerImpl starshipCxxContainerImpl3 = new StarshipCxxContainerImpl(type);
                // Storing the new instance before leaving the lock makes it visible to the next
                // lock-free read.
                concurrentHashMap.put(type, starshipCxxContainerImpl3);
                return starshipCxxContainerImpl3;
            }
            return starshipCxxContainerImpl2;
        }
    }
}
