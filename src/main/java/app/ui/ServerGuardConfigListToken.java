/*
 * Gson type token that captures List<ServerGuardConfig>, so the element type stays available
 * despite generic erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.app.crash.launchguard.ServerGuardConfig;

import java.util.List;

public class ServerGuardConfigListToken extends TypeToken<List<ServerGuardConfig>> {
}
