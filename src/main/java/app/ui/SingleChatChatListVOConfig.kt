/*
 * Holds the default custom area list for single chats: six notice rule sources, including
 * NoticeRule1, which the group config also uses.
 */
package app.ui

data class SingleChatChatListVOConfig(
    private val customVOAreaList: List<NoticeRuleSource<*>> = listOf(
        NoticeRuleK,
        NoticeRuleJ,
        NoticeRuleLt,
        NoticeRule1,
        NoticeRuleM,
        NoticeRuleV
    )
) : CustomChatListVOConfig() {
    override fun getCustomVOAreaList(): List<NoticeRuleSource<*>> {
        return customVOAreaList
    }
}
