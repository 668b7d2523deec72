/*
 * Declares a RerankPolicyBase specialized for MessageListState that adds no members.
 */
package app.ui;

public final class TakoCardBucket extends RerankPolicyBase<MessageListState> {
}
