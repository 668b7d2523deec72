/*
 * Single-method callback that hands a ResultStatus5 and an accompanying value to its receiver.
 */
package app.ui;

public interface StepCallback3 {
    void deliver(ResultStatus5 resultStatus5, Object obj);
}
