/*
 * A zero-argument factory that returns a fresh StateViewModel each time it is invoked, never
 * reusing a previous instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SharedStoreFactoryAlt extends LambdaBase implements Function0 {
        @Override
        public Object invoke() {
            return new StateViewModel<>();
        }

        public SharedStoreFactoryAlt() {
            super(0);
        }
}
