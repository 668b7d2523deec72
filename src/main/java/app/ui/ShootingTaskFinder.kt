/*
 * Returns the first task in list order that comes from the SHOOTING_I2V source and is neither
 * stopped nor canceled, or null if there is none.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.Source

fun findShootingTask(tasks: List<CreationAsyncTaskInfo>): CreationAsyncTaskInfo? {
    for (task in tasks) {
        if (task.source == Source.SHOOTING_I2V &&
            task.status != "STOPPED" && task.status != "CANCELED") {
            return task
        }
    }
    return null
}
