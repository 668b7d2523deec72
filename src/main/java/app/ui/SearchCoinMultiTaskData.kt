/*
 * Holds a multi-stage search coin task's progress: the current stage, its target and completed
 * counts, per-item completed and manual counts, every stage's details, and display extras,
 * defaulting to stage 0, empty lists and multiplier 1.
 */
package app.ui

import com.bytedance.touchpoint.api.model.SearchCoinTaskDetail

data class SearchCoinMultiTaskData (
    var currentTaskStage: Int = 0,                             // 当前任务阶段
    var currentTaskTotalCount: Int = 0,                        // 当前阶段的目标搜索次数
    var currentTaskCompletedTotalCount: Int = 0,               // 当前阶段已完成的目标搜索的次数
    var currentTaskCompletedCounts: List<Int>? = ArrayList(),    // 当前阶段已完成的次数
    var currentTaskManualCompletedCounts: List<Int>? = ArrayList(),// 当前阶段手动搜索完成的次数
    var multiTaskList: List<SearchCoinTaskDetail>? = listOf(), // 所有阶段的任务详情
    var icon: String = "",
    var jumpLink: String? = "",
    var multiplier: Float = 1.0F)
