/*
 * Process-wide singleton owning one SparkAppRepository and delegating iteration to it, so update
 * code and readers share the same cache and Keva repo.
 */
package app.ui;

import com.bytedance.hybrid.spark.roma.deploy.model.SparkAppModel;

import java.util.Iterator;

import kotlin.Pair;

public final class SparkAppRepositoryHolder implements Iterable, KMappedMarker {
    public static final SparkAppRepositoryHolder INSTANCE = new SparkAppRepositoryHolder();
    public final SparkAppRepository repository = new SparkAppRepository();

    @Override
    public final Iterator<Pair<String, SparkAppModel>> iterator() {
        return repository.iterator();
    }
}
