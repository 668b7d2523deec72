/*
 * Single-method callback that receives one TaskInfoItem through onTaskLoaded.
 */
package app.ui;

public interface TaskLoadCallback {
    void onTaskLoaded(TaskInfoItem taskInfoItem);
}
