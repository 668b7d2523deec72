/*
 * Pointer input handler that runs AwaitDownAndDrag.detect for this pointer scope with a new
 * OverscrollPointerInputCollector wrapping pointerHandler. The object returned by _07td.LJFF() is
 * passed back unchanged so the call can suspend; any other result becomes Unit.
 */
package app.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import X._03KS;
import X._03dI;
import X._07td;

import kotlin.Unit;

public final class SuspendPointerInputHandler implements PointerInputEventHandler {

        public final PointerInputHandler pointerHandler;

        public SuspendPointerInputHandler(
                PointerInputHandler pointerHandler) {
            this.pointerHandler = pointerHandler;
        }

        @Override
        public final Object invoke(_03dI pointerScope, _03KS<? super Unit> continuation) {
            Object result = AwaitDownAndDrag.detect(
                    pointerScope,
                    new OverscrollPointerInputCollector(pointerHandler, null),
                    continuation);
            if (result == _07td.LJFF()) {
                return result;
            }
            return Unit.INSTANCE;
        }

}
