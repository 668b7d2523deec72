/*
 * Records players shared into a detail page, mapping each one to a key in an insertion-ordered
 * static map. Registration happens only when the search_player_crosstalk_opt_v2 setting equals 1,
 * and that setting is read once and cached.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SharedPlayerRegistry {

    public static final Map<PlayerManager, String> playerMap = new LinkedHashMap<>();

    public static void register(PlayerManager player, String key) {
        if (player == null) return;
        // A negative value means the setting has not been read yet. After the first read the
        // cached value is reused, so later changes to the setting are not seen here.
        if (CrosstalkOptFlag.optState < 0) {
            CrosstalkOptFlag.optState = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "search_player_crosstalk_opt_v2", true);
        }
        // Any value other than 1, including the default 0, skips registration.
        if (CrosstalkOptFlag.optState != 1) return;
        // Registering the same player again replaces its key but keeps its original position.
        playerMap.put(player, key);
        if (LocalTestConfig2.IS_LOCAL_TEST) {
            StringBuilderUtils.logDebug(StringBuilderUtils.newBuilder().append("enter detail page, shared playerManger:").append(player).append('.'));
        }
    }
}
