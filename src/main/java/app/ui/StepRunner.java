/*
 * Exposes a user status DAO and a suspending execute step that completes with Unit.
 */
package app.ui;

import kotlin.Unit;

public interface StepRunner {

    UserStatusDao getUserStatusDao();

    Object execute(Continuation<? super Unit> continuation);
}
