/*
 * Wraps one SimplifyAsyncPlayer as a PlayerWrapper4, holding it in a final field set at
 * construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.player.sdk.impl.SimplifyAsyncPlayer;

public final class SimplifyPlayerHolder implements PlayerWrapper4 {
    public final SimplifyAsyncPlayer player;

    public SimplifyPlayerHolder(SimplifyAsyncPlayer simplifyAsyncPlayer) {
        this.player = simplifyAsyncPlayer;
    }
}
