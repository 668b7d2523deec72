/*
 * Interface with two fetches in continuation style, each taking a flag and producing a
 * BehaviourResult.
 */
package app.ui;

public interface SuspendBooleanAction {

    Object fetchPrimary(Boolean flag, Continuation<? super BehaviourResult> continuation);

    Object fetchSecondary(Boolean flag, Continuation<? super BehaviourResult> continuation);
}
