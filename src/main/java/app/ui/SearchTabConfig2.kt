package app.ui

import kotlin.jvm.internal.AFwS176S0000000_2

object SearchTabConfig {
    val EMPTY_LIST: List<String> = emptyList()

    val searchTabTypes: List<String> = listOf("normal_search", "search_sug")

    val sugTabTypes: List<String> = listOf("search_sug")

    private val tabConfig by lazy(AFwS176S0000000_2.`get$arr$`(65))
}
