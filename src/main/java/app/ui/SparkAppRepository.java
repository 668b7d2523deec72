/*
 * Persists Spark app models as JSON strings in a Keva repo, alongside an in-memory LRU cache that
 * callers fill and clear; iteration yields key and model pairs for every stored key whose value
 * still parses.
 */
package app.ui;

import android.util.LruCache;

import com.bytedance.hybrid.spark.roma.deploy.model.SparkAppModel;
import com.bytedance.keva.Keva;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import kotlin.Pair;

public final class SparkAppRepository implements Iterable, KMappedMarker {
    /**
     * Holds at most 10 models; loadModel does not consult it and always reads Keva.
     */
    public final LruCache<String, SparkAppModel> cache = new LruCache<>(10);
    public final Keva kevaRepo = Keva.getRepo("spark_apps");
    public final Gson gson = new Gson();

    public final SparkAppModel loadModel(String key) {
        Object result;
        // A missing key reads as the default empty string rather than null.
        String string = this.kevaRepo.getString(key, "");
        if (string == null) {
            return null;
        }
        // Parse errors are captured as a failure result and turned into null, so bad JSON never
        // throws out of loadModel.
        try {
            result = (SparkAppModel) this.gson.fromJson(string, SparkAppModel.class);
            Result.constructor_impl(result);
        } catch (Throwable e) {
            result = new ResultFailure(e);
            Result.constructor_impl(result);
        }
        return (SparkAppModel) (!Result.isFailure_impl(result) ? result : null);
    }

    @Override
    public final Iterator<Pair<String, SparkAppModel>> iterator() {
        // Builds a snapshot list up front, so the returned iterator does not reflect later writes.
        Set allKey = this.kevaRepo.getAllKey();
        ArrayList arrayList = new ArrayList();
        Iterator it = allKey.iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            SparkAppModel loadModel = loadModel(key);
            Pair pair = loadModel == null ? null : new Pair(key, loadModel);
            if (pair != null) {
                arrayList.add(pair);
            }
        }
        return arrayList.iterator();
    }
}
