/*
 * Holds hierarchy data and an optional page-info supplier, with no behavior.
 */
package app.ui

import kotlin.jvm.functions.Function0

class SeriesFeedHierarchyProvider(
    val hierarchyData: SeriesFeedHierarchyData,
    val adInfoProvider: Function0<PageInfo4>?
)
    : SeriesNavigationMarker {

}
