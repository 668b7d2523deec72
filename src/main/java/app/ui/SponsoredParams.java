/*
 * Entrance params that toEntranceInfo labels ai_agent_sponsored.
 */
package app.ui;

import java.util.Map;

public final class SponsoredParams extends AiAgentParams {
    public SponsoredParams(Map<String, String> map) {
        super(map);
    }
}
