/*
 * Holds one parsed swipe-up config and answers lookups by panel id. The constructor decides once
 * which JSON to parse, either the cached config for configSource.id or the bundled default, and
 * keeps the result in extraType. getResultValue then walks the matching panel's filters in order.
 * When no parse yields an ExtraType, extraType is null and every lookup returns null.
 */
package app.ui

import unnamed.StrategyCache

class SwipeUpConfigStrategy(
    val configSource: ConfigSource,
    useDefault: Boolean
) {
    /**
     * Null when parsing threw or produced something other than an ExtraType; as a val it is fixed
     * after init.
     */
    val extraType: ExtraType?

    init {
        // The bundled default uses the same panel format: an id, optional filters with name,
        // operator, value and result, nested sub_filters for a logic filter, and a
        // fallback_result. For example, page_style yields revamp when one of its three flags
        // equals 1, and online otherwise.
        val defaultConfig = "{\n  \"config\": [\n    {\n      \"id\": \"should_run\",\n      \"filters\": [\n        {\n          \"name\": \"private_account\",\n          \"value\": \"1\",\n          \"operator\": \"==\",\n          \"result\": \"not_run\"\n        },\n        {\n          \"name\": \"store_region\",\n          \"operator\": \"in\",\n          \"value\": \"US,AT,BE,BG,CH,CY,CZ,DE,DK,EE,EL,ES,FI,FR,GB,GR,HR,HU,IE,IS,IT,LI,LT,LU,LV,MT,NL,NO,PL,PT,RO,SE,SI,SK\",\n          \"result\": \"run\"\n        },\n        {\n          \"name\": \"logic\",\n          \"result\": \"not_run\",\n          \"desc\": \"feed_ready && old_user, must not show\",\n          \"sub_filters\": [\n            [\n              {\n                \"name\": \"feed_ready\",\n                \"operator\": \"not_in\",\n                \"value\": \"0\"\n              },\n              {\n                \"name\": \"old_user\",\n                \"operator\": \"==\",\n                \"value\": \"1\"\n              }\n            ]\n          ]\n        }\n      ],\n      \"fallback_result\": \"run\"\n    },\n    {\n      \"id\": \"btn_show_delay_time\",\n      \"fallback_result\": \"0\"\n    },\n    {\n      \"id\": \"btn_show_by_click_screen\",\n      \"fallback_result\": \"false\"\n    },\n    {\n      \"id\": \"page_style\",\n      \"filters\": [\n        {\n          \"name\": \"nuj_revamp_row\",\n          \"operator\": \"==\",\n          \"value\": \"1\",\n          \"result\": \"revamp\"\n        },\n        {\n          \"name\": \"nuj_revamp_kr\",\n          \"operator\": \"==\",\n          \"value\": \"1\",\n          \"result\": \"revamp\"\n        },\n        {\n          \"name\": \"nuj_revamp_us_eu_ab\",\n          \"operator\": \"==\",\n          \"value\": \"1\",\n          \"result\": \"revamp\"\n        }\n      ],\n      \"fallback_result\": \"online\"\n    },\n    {\n      \"id\": \"need_finding_content_guide\",\n      \"filters\": [\n        {\n          \"name\": \"logic\",\n          \"result\": \"true\",\n          \"sub_filters\": [\n            [\n              {\n                \"name\": \"nuj_revamp_row\",\n                \"operator\": \"==\",\n                \"value\": \"1\"\n              },\n              {\n                \"name\": \"nuj_revamp_kr\",\n                \"operator\": \"==\",\n                \"value\": \"1\"\n              },\n              {\n                \"name\": \"feed_ready\",\n                \"operator\": \"in\",\n                \"value\": \"0\"\n              }\n            ]\n          ]\n        }\n      ],\n      \"fallback_result\": \"false\"\n    },\n    {\n      \"id\": \"need_finding_content_guide_us_eu\",\n      \"filters\": [\n        {\n          \"name\": \"logic\",\n          \"result\": \"true\",\n          \"sub_filters\": [\n            [\n              {\n                \"name\": \"nuj_revamp_us_eu_ab\",\n                \"operator\": \"==\",\n                \"value\": \"1\"\n              },\n              {\n                \"name\": \"feed_ready\",\n                \"operator\": \"in\",\n                \"value\": \"0\"\n              }\n            ]\n          ]\n        }\n      ],\n      \"fallback_result\": \"false\"\n    },\n    {\n      \"id\": \"finding_page_auto_leave_time\",\n      \"fallback_result\": \"2000\"\n    },\n    {\n      \"id\": \"need_swipe_up_guide\",\n      \"fallback_result\": \"true\"\n    },\n    {\n      \"id\": \"swipe_page_auto_leave_time\",\n      \"filters\": [\n        {\n          \"name\": \"nuj_revamp_row\",\n          \"result\": \"6000\",\n          \"operator\": \"==\",\n          \"value\": \"1\"\n        },\n        {\n          \"name\": \"nuj_revamp_kr\",\n          \"result\": \"6000\",\n          \"operator\": \"==\",\n          \"value\": \"1\"\n        },\n        {\n          \"name\": \"nuj_revamp_us_eu_ab\",\n          \"result\": \"6000\",\n          \"operator\": \"==\",\n          \"value\": \"1\"\n        }\n      ],\n      \"fallback_result\": \"3000\"\n    },\n    {\n      \"id\": \"need_hop_hop\",\n      \"filters\": [\n        {\n          \"name\": \"nuj_revamp_row\",\n          \"operator\": \"==\",\n          \"value\": \"1\",\n          \"result\": \"true\"\n        },\n        {\n          \"name\": \"nuj_revamp_kr\",\n          \"operator\": \"==\",\n          \"value\": \"1\",\n          \"result\": \"true\"\n        },\n        {\n          \"name\": \"nuj_revamp_us_eu_ab\",\n          \"operator\": \"==\",\n          \"value\": \"1\",\n          \"result\": \"true\"\n        }\n      ],\n      \"fallback_result\": \"false\"\n    },\n    {\n      \"id\": \"fade_out_anim_time\",\n      \"filters\": [\n        {\n          \"name\": \"nuj_revamp_row\",\n          \"operator\": \"==\",\n          \"value\": \"1\",\n          \"result\": \"500\"\n        },\n        {\n          \"name\": \"nuj_revamp_kr\",\n          \"operator\": \"==\",\n          \"value\": \"1\",\n          \"result\": \"500\"\n        },\n        {\n          \"name\": \"nuj_revamp_us_eu_ab\",\n          \"operator\": \"==\",\n          \"value\": \"1\",\n          \"result\": \"500\"\n        }\n      ],\n      \"fallback_result\": \"350\"\n    },\n    {\n      \"id\": \"fade_out_anim_function\",\n      \"filters\": [\n        {\n          \"name\": \"nuj_revamp_row\",\n          \"operator\": \"==\",\n          \"value\": \"1\",\n          \"result\": \"easeInOutExpo\"\n        },\n        {\n          \"name\": \"nuj_revamp_kr\",\n          \"operator\": \"==\",\n          \"value\": \"1\",\n          \"result\": \"easeInOutExpo\"\n        },\n        {\n          \"name\": \"nuj_revamp_us_eu_ab\",\n          \"operator\": \"==\",\n          \"value\": \"1\",\n          \"result\": \"easeInOutExpo\"\n        }\n      ],\n      \"fallback_result\": \"easeInOut\"\n    }\n  ]\n}"
        // Use the cached config when it is a non-empty CONFIG, otherwise fall back to the bundled default
        extraType = when (useDefault) {
            // With useDefault the cache is never read; the bundled text is parsed only when
            // configSource.defaultJson is nuj_swipe_up.json, and any throw gives null.
            true -> try {
                ConfigParser.parse(
                    if (configSource.defaultJson == "nuj_swipe_up.json") defaultConfig else "",
                    configSource
                )
            } catch (th: Throwable) {
                null
            }
            else -> {
                // Otherwise the cached JSON for configSource.id is parsed first, and a throw
                // becomes null.
                val parsed = try {
                    ConfigParser.parse(StrategyCache.getConfigJson(configSource.id), configSource)
                } catch (th: Throwable) {
                    null
                }
                // The cached result is kept only when the source type is CONFIG and it parsed to
                // an ExtraType with at least one panel. An empty panel list or any other outcome
                // falls back to the bundled default, handled the same way as above.
                if (configSource.type == ConfigType.CONFIG && parsed is ExtraType && parsed.panels.isNotEmpty()) {
                    parsed
                } else {
                    try {
                        ConfigParser.parse(
                            if (configSource.defaultJson == "nuj_swipe_up.json") defaultConfig else "",
                            configSource
                        )
                    } catch (th: Throwable) {
                        null
                    }
                }
            }
        } as? ExtraType
    }

    /**
     * Returns null when extraType is null, when no panel has this id, or when nothing matches and
     * the panel's fallback is itself null.
     */
    fun getResultValue(id: String): String? {
        val panels = extraType?.panels ?: return null
        // When several panels share an id, the last one in the list wins.
        val panel = panels.lastOrNull { it.id == id } ?: return null
        // The first matching filter decides the result; otherwise the panel's fallback is used
        var hit: Pair<String?, String?> = null to null
        panelFilter@ for (f in panel.filters) {
            val name = f.name
            // A filter with a null or blank name matches unconditionally, so it ends the scan and
            // later filters are never checked.
            if (name.isNullOrBlank()) {
                hit = "" to f.result
                break@panelFilter
            }
            if (name == "logic") {
                // Entries within a group are ANDed and the groups are ORed. One failing entry
                // skips to the next group, and the first group whose entries all pass sets the
                // logic filter's own result, so a group with no entries passes at once.
                subFilters@ for (subFilterItem in f.subFilters) {
                    for (f1 in subFilterItem) {
                        if (!FilterUtils.filterOf(f1.name).evaluate(FilterUtils.operatorOf(f1.operatorType), f1.value)) {
                            continue@subFilters
                        }
                        DebugLogger.log(
                            "kmp_swipe_up",
                            "Logic Execute SubFilter:${f1.name}; Result: ${f1.result}"
                        )
                    }
                    DebugLogger.log(
                        "kmp_swipe_up",
                        "Logic Filters Result: ${f.result}"
                    )
                    hit = "logic" to f.result
                    break@panelFilter
                }
                // No group passed, so the scan moves on to the next top-level filter.
                continue
            }
            // A plain filter matches when the named filter evaluates true for its operator and
            // value; the hit label joins name, operator and value with semicolons.
            if (FilterUtils.filterOf(name).evaluate(FilterUtils.operatorOf(f.operatorType), f.value)) {
                DebugLogger.log(
                    "kmp_swipe_up",
                    "Execute Filter:${f.name}; Result: ${f.result}"
                )
                hit = "${f.name};${f.operatorType};${f.value}" to f.result
                break@panelFilter
            }
        }
        // A matched filter with a null result still falls back to fallbackResult. For example,
        // with the default page_style panel, if nuj_revamp_kr is the first flag to pass == 1 the
        // result is revamp; if none passes, it is online.
        val result = hit.component2() ?: panel.fallbackResult
        DebugLogger.log("ConfigStrategy", "getResultValueOfConfig config [${configSource.name}-${configSource.id}] result is ${result}, hit ${hit.component1()}")
        return result
    }
}
