/*
 * KeyedParams state holding the StreamRoot kept in the unread state and replaced by
 * TakoStreamBindingAction; it returns empty param maps and false from checkExtraParamKey.
 */
package app.ui

import java.util.UUID

/**
 * 流绑定状态。sourceId 默认随机生成，使每个新状态互不相等。
 */
data class TakoStreamBindingState(
    val streamRoot: StreamRoot,
    val sourceId: String
) : KeyedParams<TakoStreamBindingState> {

    override fun filteredParams(): Map<String, Any?> {
        return keyParams()
    }

    override fun getExtraParam(): Map<String, Any?> {
        return emptyMap()
    }

    override fun keyParams(): Map<String, Any?> {
        return emptyMap()
    }

    override fun checkExtraParamKey(): Boolean {
        return false
    }

    constructor() : this(streamRoot = StreamRoot(), sourceId = UUID.randomUUID().toString())

}
