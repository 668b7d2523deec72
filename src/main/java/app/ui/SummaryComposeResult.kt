/*
 * Describes a composed summary by its output path, its segments and its total duration in
 * milliseconds.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.SummarySegment

data class SummaryComposeResult(
    val outputPath: String,
    val segments: List<SummarySegment>,
    val totalDurationMs: Long
)
