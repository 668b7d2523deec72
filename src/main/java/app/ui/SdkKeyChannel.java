/*
 * Declares a ReadableValueHolder subtype typed to a List of String.
 */
package app.ui;

import java.util.List;

public final class SdkKeyChannel extends ReadableValueHolder<List<String>> {}
