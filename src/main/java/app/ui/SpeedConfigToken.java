package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.shortvideo.util.SpeedConfig;

/**
 * A TypeToken that suffices for SpeedConfig
 */
public final class SpeedConfigToken extends TypeToken<SpeedConfig> {
}
