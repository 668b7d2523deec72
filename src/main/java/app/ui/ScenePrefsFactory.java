/*
 * Builds a ScenePrefs from a factory function and a component function, wrapping the component
 * first.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScenePrefsFactory {

	public static final ScenePrefs create(Function1 factory, Function2 component) {
		FunctionWrapper wrappedComponent = new FunctionWrapper(component);
		// The factory must have arity 1 before the prefs are constructed.
		ArityChecks.ensureArity(1, factory);
		return new ScenePrefs(factory, wrappedComponent);
	}
}
