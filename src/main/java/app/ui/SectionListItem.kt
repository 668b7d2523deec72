/*
 * Feed config fixed to SectionRegistry's adapter key; callers supply only the second argument.
 */
package app.ui

import kotlin.jvm.internal.AFwS234S0000000_11

class SectionListItem(
    cellAssemRegistry: AFwS234S0000000_11
) : FunctionFeedConfig(SectionRegistry.sectionAdapterKey, cellAssemRegistry)
