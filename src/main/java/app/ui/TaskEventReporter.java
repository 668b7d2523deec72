/*
 * Listener that sends task timing events as JSON under a fixed event key, but only from a sampled
 * share of processes.
 */
package app.ui;

import org.json.JSONObject;

public final class TaskEventReporter implements TaskEventListener {
    @Override
    public final void onEvent(TaskEvent2 event) {
        try {
            double sample = SamplingRoll.value;
            Number threshold = (Number) FlagHolderOrchid.Companion.getValue();
            // Sampling compares the per-process roll with a threshold flag. For example, with a
            // threshold of 0.1 a process whose roll is 0.07 sends events and one at 0.3 sends
            // none, and every event in a process gets the same outcome.
            if (sample > threshold.floatValue()) {
                return;
            }

            JSONObject json = new JSONObject();
            json.put("task_name", event.name);
            json.put("task_wait_time", event.waitTime);
            json.put("task_execute_time", event.executeTime);
            json.put("task_priority", event.priority);
            // task_is_ensure is always sent as false.
            json.put("task_is_ensure", false);
            json.put("task_relate_Scene", event.scene);

            String key = "milo_task_event";

            EventTracker43.trackText2ImageJson(key, json);
        } catch (Throwable e) {
            // Any throwable, including JSONException, is rethrown unwrapped through sneakyThrow.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the original throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
