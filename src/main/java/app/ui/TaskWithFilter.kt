/*
 * Attaches a list of filter ability models to a single ForecastTaskState task.
 */
package app.ui

import com.ss.android.ugc.aweme.configuration.filters.base.FilterAbilityModel

data class TaskWithFilter(
    val filters: List<FilterAbilityModel>,
    val task: ForecastTaskState
)
