/*
 * Java-side tracing engine that forwards property reads, writes and context operations to a native
 * engine created asynchronously by InitTask. Until that task stores nativeEngine, every forwarded
 * call does nothing or returns null. Writes go straight to native code, or, when batch writing is
 * enabled, they are queued in pendingQueue and flushed as one setProperties call per context.
 * initialize reads the _exp_ switches from the manifest JSON before scheduling InitTask, and
 * update throttles native updates by pollingInterval unless active polling is on.
 */
package app.ui;

import com.bytedance.android.monitorV2.spark_tracing.gen.SparkTracingNative;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

public final class SparkTracingEngine2 implements TracingEngine {
   /**
    * Set from recordUsedPropertyOnly during initialize; while true, allowsPriority limits which
    * writes are admitted.
    */
   public boolean restricted;
   public SparkTracingNative nativeEngine;
   /**
    * Filled by InitTask from the native engine's used references, and read by allowsPriority for
    * DEFAULT-priority checks.
    */
   public final HashSet<String> usedReferences = new HashSet<>();
   /**
    * Each element pairs a context id with a map of properties whose values are still unencoded.
    * The map has one entry for setProperty, or the key-normalised map for setProperties.
    */
   public final ConcurrentLinkedQueue<Pair<String, Map<Object, Object>>> pendingQueue = new ConcurrentLinkedQueue<>();
   /**
    * Wall-clock milliseconds of the last throttled update, compared against pollingInterval.
    */
   public long lastUpdateTime;
   public long pollingInterval = 3000L;
   public boolean pollingActive;
   /**
    * The threshold counts queued properties, not queue elements; see pendingCount.
    */
   public int batchWriteSize = 64;
   public boolean batchWriteEnabled;

   @Override
   public final void setProperty(String contextId, String property, Object value, TracingPriority priority, StorageLevel level) {
      // In batch mode the caller's priority and level are dropped, since flushBatch always sends
      // DEFAULT and MEMORY_AND_DISK. The key is stored raw and is normalised only at flush time.
      if (this.batchWriteEnabled) {
         ConcurrentLinkedQueue<Pair<String, Map<Object, Object>>> queue = this.pendingQueue;
         Map map = MapHelpers.mapOf(new Pair<>(property, value));
         queue.add(new Pair<String, Map<Object, Object>>(contextId, map));
         if (this.pendingCount() >= this.batchWriteSize) {
            this.flushBatch();
         }
      } else {
         SparkTracingNative nativeEngine = this.nativeEngine;
         if (nativeEngine != null) {
            // On the direct path the value is encoded, but the property name is passed without
            // normalizeKey, unlike in setProperties.
            nativeEngine.setProperty(contextId, property, KeyNormalizer.encodeValue(value), priority.getNativeValue(), level.getNativeValue());
         }
      }
   }

   // Groups the queued writes by context and hands each context's properties to the native engine at once.
   public final void flushBatch() {
      if (this.pendingQueue.isEmpty()) {
         return;
      }

      ConcurrentLinkedQueue<Pair<String, Map<Object, Object>>> queue = this.pendingQueue;
      LinkedHashMap<String, List<Pair<String, Map<Object, Object>>>> grouped = new LinkedHashMap<>();
      List<Pair<String, Map<Object, Object>>> drained = new ArrayList<>();
      // The queue is drained by polling until it is empty, so entries added concurrently after the
      // last poll stay queued for the next flush.
      for (Pair<String, Map<Object, Object>> polled = queue.poll(); polled != null; polled = queue.poll()) {
         drained.add(polled);
      }
      for (Pair<String, Map<Object, Object>> item : drained) {
         String contextId = item.getFirst();
         List<Pair<String, Map<Object, Object>>> group = grouped.get(contextId);
         if (group == null) {
            group = new ArrayList<>();
            grouped.put(contextId, group);
         }
         group.add(item);
      }

      LinkedHashMap<String, Map<Object, Object>> merged = new LinkedHashMap<>(MapHelpers.mapCapacity(grouped.size()));
      for (Map.Entry<String, List<Pair<String, Map<Object, Object>>>> entry : grouped.entrySet()) {
         String contextId = entry.getKey();
         ArrayList<Map.Entry<Object, Object>> entries = new ArrayList<>();
         for (Pair<String, Map<Object, Object>> pair : entry.getValue()) {
            IterableHelpers.addAllTo(pair.getSecond().entrySet(), entries);
         }

         // The capacity is only a sizing hint with a floor of 16; it does not change which
         // properties are kept.
         int capacity = MapHelpers.mapCapacity(CollectionHelpers.collectionSizeOrDefault(entries, 10));
         if (capacity < 16) {
            capacity = 16;
         }

         Map<Object, Object> properties = new LinkedHashMap<>(capacity);
         // Entries are applied in queue order, so when the same normalised key is written twice
         // for one context, the later value wins.
         for (Map.Entry<Object, Object> property : entries) {
            String key = KeyNormalizer.normalizeKey(String.valueOf(property.getKey()));
            String value = KeyNormalizer.encodeValue(property.getValue());
            Pair<String, String> pair = new Pair<>(key, value);
            properties.put(pair.getFirst(), pair.getSecond());
         }
         merged.put(contextId, properties);
      }

      // The queue is drained even when nativeEngine is null, so writes queued before
      // initialization are lost.
      for (Map.Entry<String, Map<Object, Object>> entry : merged.entrySet()) {
         String contextId = entry.getKey();
         Map<Object, Object> properties = entry.getValue();
         SparkTracingNative nativeEngine = this.nativeEngine;
         if (nativeEngine != null) {
            nativeEngine.setProperties(contextId, ViewUtils5.toJsonString(new JSONObject(properties)), TracingPriority.DEFAULT.getNativeValue(), StorageLevel.MEMORY_AND_DISK.getNativeValue());
         }
      }
   }

   /**
    * Sums the sizes of the queued maps; for example, one setProperties call with 3 entries plus
    * two setProperty calls gives 5. With batchWriteSize 64, a flush happens once the sum reaches
    * 64.
    */
   public final int pendingCount() {
      int count = 0;
      for (Pair<String, Map<Object, Object>> pair : this.pendingQueue) {
         count += pair.getSecond().size();
      }
      return count;
   }

   @Override
   public final Map<String, Object> getProperties(String contextId) {
      Object outcome;
      try {
         HashMap<String, Object> properties = new HashMap<>();
         outcome = properties;
         SparkTracingNative nativeEngine = this.nativeEngine;
         String json = nativeEngine != null ? nativeEngine.getProperties(contextId) : null;
         if (json != null && json.length() != 0) {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();

            while (keys.hasNext()) {
               String key = keys.next();
               // Values are read with optString and then decoded, reversing the encodeValue step
               // used on writes.
               properties.put(key, KeyNormalizer.decodeValue(object.optString(key)));
            }
         }

         Outcome.constructor_impl(outcome);
      } catch (Throwable e) {
         outcome = new FailureHolder(e);
         Outcome.constructor_impl(outcome);
      }

      return (Map<String, Object>) (!Outcome.isFailure_impl(outcome) ? outcome : null);
   }

   @Override
   public final String snapshot() {
      SparkTracingNative nativeEngine = this.nativeEngine;
      return nativeEngine != null ? nativeEngine.snapshot() : null;
   }

   @Override
   public final void update() {
      // With active polling on, this method does nothing at all.
      if (!this.pollingActive) {
         // This is a throttle: with an interval of 3000, a last update at 10000 and a call at
         // 12000, the method returns early; a call at 13000 proceeds.
         if (System.currentTimeMillis() - this.lastUpdateTime < this.pollingInterval) {
            return;
         }
         // The timestamp is set before flushing and updating, so the logged duration covers both.
         this.lastUpdateTime = System.currentTimeMillis();
         if (this.batchWriteEnabled) {
            this.flushBatch();
         }

         SparkTracingNative nativeEngine = this.nativeEngine;
         if (nativeEngine != null) {
            nativeEngine.update();
         }

         StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("update end, ").append(System.currentTimeMillis() - this.lastUpdateTime).append(" ms"));
      }
   }

   @Override
   public final String[] getChildIds(String contextId) {
      SparkTracingNative nativeEngine = this.nativeEngine;
      return nativeEngine != null ? nativeEngine.getChildIds(contextId) : null;
   }

   @Override
   public final String computeExpr(String expr, String dependencies) {
      SparkTracingNative nativeEngine = this.nativeEngine;
      return nativeEngine != null ? nativeEngine.computeExpr(expr, dependencies) : null;
   }

   @Override
   public final String compute(String func, String dependencies) {
      SparkTracingNative nativeEngine = this.nativeEngine;
      return nativeEngine != null ? nativeEngine.compute(func, dependencies) : null;
   }

   @Override
   public final void setFinalState(String contextId, boolean isFinalState) {
      SparkTracingNative nativeEngine = this.nativeEngine;
      if (nativeEngine != null) {
         nativeEngine.setContextPropsFinalState(contextId, isFinalState);
      }
   }

   @Override
   public final boolean allowsPriority(String contextId, TracingPriority priority) {
      boolean allowed;
      // IMPORTANT is always allowed, and everything is allowed when the engine is unrestricted. In
      // restricted mode, DEFAULT passes only for context ids listed in usedReferences, and other
      // priorities are refused.
      if (this.restricted && priority != TracingPriority.IMPORTANT) {
         if (priority != TracingPriority.DEFAULT) {
            allowed = false;
         } else {
            allowed = this.usedReferences.contains(contextId);
         }
      } else {
         allowed = true;
      }

      return allowed;
   }

   @Override
   public final EventCenter2 createContextProps(String createProps, String operator) {
      SparkTracingNative nativeEngine = this.nativeEngine;
      // A context is created only when the native engine already knows createProps; otherwise, or
      // before initialization, the result is null.
      return nativeEngine != null && nativeEngine.isContextPropsExists(createProps) ? new EventCenter2(28, 0L, createProps, operator, false, false) : null;
   }

   @Override
   public final void setAliveState(String contextId, boolean isAlive) {
      SparkTracingNative nativeEngine = this.nativeEngine;
      if (nativeEngine != null) {
         nativeEngine.setContextPropsAliveState(contextId, isAlive);
      }
   }

   @Override
   public final void updateLink(String contextId, String operator, ExtendAction isForce) {
      SparkTracingNative nativeEngine = this.nativeEngine;
      if (nativeEngine != null) {
         nativeEngine.updateLink(contextId, operator, isForce.getNativeValue());
      }
   }

   @Override
   public final void newContextProps(long contextId, boolean isSerial, boolean isOrigin, String contextName) {
      SparkTracingNative nativeEngine = this.nativeEngine;
      if (nativeEngine != null) {
         // The native call takes the name first, so these arguments are reordered relative to this
         // method's parameters.
         nativeEngine.newContextProps(contextName, contextId, isSerial, isOrigin);
      }
   }

   @Override
   public final void setManifest(String result) {
      SparkTracingNative nativeEngine = this.nativeEngine;
      if (nativeEngine != null) {
         nativeEngine.setManifest(result);
      }
   }

   @Override
   public final Object getProperty(String contextId, String property, boolean pullIfNotExist) {
      SparkTracingNative nativeEngine = this.nativeEngine;
      // decodeValue receives null whenever the engine is not yet created.
      return KeyNormalizer.decodeValue(nativeEngine == null ? null : nativeEngine.getProperty(contextId, property, pullIfNotExist));
   }

   @Override
   public final void setProperties(String contextId, Map<?, ?> properties, TracingPriority priority, StorageLevel level) {
      // Keys are normalised first; if two keys normalise to the same string, the later entry
      // replaces the earlier one.
      LinkedHashMap<Object, Object> normalized = new LinkedHashMap<>(MapHelpers.mapCapacity(properties.size()));
      for (Map.Entry<?, ?> entry : properties.entrySet()) {
         normalized.put(KeyNormalizer.normalizeKey(String.valueOf(entry.getKey())), entry.getValue());
      }

      Map<Object, Object> encoded = new LinkedHashMap<>(MapHelpers.mapCapacity(normalized.size()));
      for (Map.Entry<Object, Object> entry : normalized.entrySet()) {
         encoded.put(entry.getKey(), KeyNormalizer.encodeValue(entry.getValue()));
      }

      // An empty input map sends and queues nothing.
      if (!encoded.isEmpty()) {
         if (this.batchWriteEnabled) {
            // The queue receives the normalised map with unencoded values, because flushBatch
            // normalises and encodes again when it sends.
            this.pendingQueue.add(new Pair<>(contextId, normalized));
            if (this.pendingCount() >= this.batchWriteSize) {
               this.flushBatch();
            }
         } else {
            SparkTracingNative nativeEngine = this.nativeEngine;
            if (nativeEngine != null) {
               nativeEngine.setProperties(contextId, ViewUtils5.toJsonString(new JSONObject(encoded)), priority.getNativeValue(), level.getNativeValue());
            }
         }
      }
   }

   @Override
   public final void initialize(EngineConfig config, SparkTracingClient client, TracingInitCallback callback) throws JSONException {
      this.restricted = config.recordUsedPropertyOnly;
      // manifestSrc must be JSON text; otherwise this throws JSONException before any setting
      // changes except restricted.
      JSONObject conf = new JSONObject(config.manifestSrc);
      // Each _exp_ key overrides the current field value and falls back to it when absent, so
      // defaults such as 3000 ms and 64 remain unless the manifest sets them.
      this.pollingInterval = conf.optLong("_exp_polling_interval", this.pollingInterval);
      this.pollingActive = conf.optBoolean("_exp_polling_active_enabled", this.pollingActive);
      this.batchWriteSize = conf.optInt("_exp_batch_write_size", this.batchWriteSize);
      this.batchWriteEnabled = conf.optBoolean("_exp_batch_write_enabled", this.batchWriteEnabled);
      long initDelay = conf.optLong("_exp_init_delay_ms", 0L);
      InitTask task = new InitTask(this, config, client, conf, callback);
      BPEAHandler handler = TraceManager.handler;
      if (handler != null) {
         // InitTask runs after initDelay milliseconds on TraceManager.handler; when that handler
         // is null no task is posted and nativeEngine stays null.
         ViewUtils5.postDelayed(initDelay, handler, task);
      }
   }
}
