/*
 * Serializable source of task updates, with listener registration and a start call.
 */
package app.ui;

import java.io.Serializable;

public interface TaskProgressSource extends Serializable {
    void registerListener(TaskUpdateListener listener);

    void unregisterListener(TaskUpdateListener listener);

    void start();
}
