package app.ui;

import X._03KS;

import kotlin.Unit;

/**
 * Start and stop hooks that suspend; each completes with Unit.
 */
public interface TaskRefCounter {

  public abstract Object onStart(_03KS<? super Unit> continuation);

  public abstract Object onStop(_03KS<? super Unit> continuation);
}
