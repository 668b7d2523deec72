package app.ui;

import java.util.List;

/**
 * 规则提供者.
 *
 */
public interface RuleProvider {

    /**
     * 获取规则列表.
     *
     * @return 规则列表
     */
    List<MessageRule> getRules();

    /**
     * 根据聊天消息解析为UI展示态.
     *
     * @param message 聊天消息
     * @return UI展示态数据
     */
    QuotedItemUIState getQuotedItemState(ChatMessage message);
}
