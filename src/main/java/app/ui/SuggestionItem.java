/*
 * Wraps the CommerceAgentSug taken from a server suggestion as an agent item.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.CommerceAgentSug;

public final class SuggestionItem implements AgentItem {

    public final CommerceAgentSug suggestion;

    public SuggestionItem(ServerSug sug) {
        this.suggestion = sug.suggestion;
    }
}
