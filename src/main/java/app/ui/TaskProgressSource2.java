/*
 * Component contract exposing a task id and accepting a CountdownConfig5 callback.
 */
package app.ui;

public interface TaskProgressSource2 extends ComponentMarker {
    long getTaskId();

    void setCallback(CountdownConfig5 config);
}
