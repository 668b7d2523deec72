/*
 * Holds a DataSource2 that can be replaced through an updater function, observed by subscribers,
 * and destroyed.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public interface SourceBinding<T extends DataSource2> {

    void update(final Function1<? super T, ? extends T> updater);

    Disposable8 subscribe(final Consumer2 observer);

    void destroy();

    T getSource();
}
