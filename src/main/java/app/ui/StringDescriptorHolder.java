/*
 * Single shared instance of a _1614 subclass that adds no members of its own.
 */
package app.ui;

import X._1614;

public final class StringDescriptorHolder extends _1614 {
    public static final StringDescriptorHolder INSTANCE = new StringDescriptorHolder();
}
