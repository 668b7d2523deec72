package app.ui;

/**
 * Supplies the head of a task context chain and accepts failure reports.
 */
public interface TaskContextProvider {
    TaskContext2 getContext();

    void onFailure(PitayaException pitayaException);
}
