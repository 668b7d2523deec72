/*
 * Holds two concurrent maps from string keys to Long values, the task mapping and the create
 * times, and fills them once in the constructor from JSON stored in a Keva repo. The repo name and
 * both storage keys start with the "vibe" prefix.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TaskMappingStore {
   public final ConcurrentHashMap<String, Long> createTimes;
   public final String createTimeKey;
   public final String mappingKey;
   public final Keva repo;
   public final ConcurrentHashMap<String, Long> taskMapping;

   public TaskMappingStore() {
      StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("vibe").append("_status_manager"));
      this.taskMapping = new ConcurrentHashMap<>();
      this.createTimes = new ConcurrentHashMap<>();
      this.repo = Keva.getRepo(StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("vibe").append("_task_mapping")));
      this.mappingKey = StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("vibe").append("_task_mapping_key"));
      this.createTimeKey = StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("vibe").append("_task_create_time_key"));
      this.loadPersistedState();
   }

   private final void loadPersistedState() {
      try {
         // When nothing is stored, the default "" reaches Gson, which returns null for empty
         // input; putAll(null) then throws, and the catch leaves both maps empty.
         String mappingJson = this.repo.getString(this.mappingKey, "");
         Gson gson = CardDataSerializer.GSON;
         Type type = (new LongMapTokenC()).getType();
         Object parsed = gson.fromJson(mappingJson, type);
         // Both reads share one try block, so a failure here also skips loading createTimes.
         // ConcurrentHashMap rejects null values, so a null value in the JSON also ends loading.
         this.taskMapping.putAll((Map)parsed);
         String createTimesJson = this.repo.getString(this.createTimeKey, "");
         gson = CardDataSerializer.GSON;
         type = (new LongMapTokenD()).getType();
         parsed = gson.fromJson(createTimesJson, type);
         this.createTimes.putAll((Map)parsed);
      } catch (Exception e) {
         // missing or unreadable stored JSON leaves the maps as they are
      }

   }
}
