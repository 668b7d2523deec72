/*
 * Hands out the task DAO from the database held in lazyInstance, which is created on first access.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskDatabase;

public final class TaskNetworkFactory {
    public static final TaskApi getDao() {
        return CreationAsyncTaskDatabase.lazyInstance.getValue().taskDao();
    }
}
