/*
 * Supplies a TaskManager2 instance through getManager.
 */
package app.ui;

public interface TaskManagerProvider {
    TaskManager2 getManager();
}
