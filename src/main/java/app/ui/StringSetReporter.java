/*
 * Event parameters whose map is a SetBackedMap over the given string set.
 */
package app.ui;

import java.util.Set;

public final class StringSetReporter extends EventParams {


    public static final int DEFAULT_VALUE = 0;

    public StringSetReporter(Set<String> set) {
        // The factory is initialised before the map is replaced.
        EventParamsFactory.init();
        this.params = new SetBackedMap(set);
    }



}
