/*
 * Component contract whose subscribeEvents takes a callback receiving an EventStream of
 * SwitchModeEvent, paired with an unsubscribe call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface SparkEventSource extends ApiComponent {
  void subscribeEvents(final Function1<? super EventStream<? extends SwitchModeEvent>, Unit> collector);
  void unsubscribe();
}
