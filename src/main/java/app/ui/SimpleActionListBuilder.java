/*
 * Builds reply, delete and report action buttons, in that order, from provider visibility checks
 * alone. Forward is never offered, and no model flag gates report.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class SimpleActionListBuilder {

    public static final List buildActions(ChatMessage4 message, MessageActionProvider provider) {
        ArrayList<ButtonItem<ActionType10>> actions = new ArrayList<>();
        if (provider.isReplyVisible(message)) {
            actions.add(provider.createReplyItem(message));
        }
        if (provider.isDeleteVisible(message)) {
            // Delete may add several items at once.
            actions.addAll(provider.createDeleteItems(message));
        }
        if (provider.isReportVisible(message)) {
            actions.add(provider.createReportItem(message));
        }
        return actions;
    }
}
