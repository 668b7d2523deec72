/*
 * Interface for socket tasks: connect with a RequestTask2 and callback, send data, check whether
 * an id is running, and close or cancel by id.
 */
package app.ui;

import org.json.JSONException;

public interface SocketTaskManager extends LifecycleHook {
    void cancel(int i);

    void closeSocket(int i);

    void connect(RequestTask2 requestTask2, LoadCallback7 loadCallback7);

    boolean isRunning(int i);

    void sendData(String str, DataLoadCallback dataLoadCallback) throws JSONException;
}
