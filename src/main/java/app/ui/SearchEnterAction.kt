package app.ui

/**
 * 搜索页进入动作
 */
data class SearchEnterAction(
    val enterMethod: String,
    val searchKeyWord: String
) : ActionItem4
