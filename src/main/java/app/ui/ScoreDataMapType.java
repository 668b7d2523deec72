/*
 * Gson type token for a thread-safe map from string keys to ScoreData values.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ml.feature.contentscore.ScoreData;

import java.util.concurrent.ConcurrentHashMap;

public final class ScoreDataMapType extends TypeToken<ConcurrentHashMap<String, ScoreData>> {
}
