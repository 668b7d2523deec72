/*
 * Gson TypeToken that captures StreamUrlStruct as a type for parsing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.live.StreamUrlStruct;

public final class StreamUrlTypeToken extends TypeToken<StreamUrlStruct> {}
