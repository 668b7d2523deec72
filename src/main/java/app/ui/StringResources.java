/*
 * Reads plain, formatted and quantity-dependent strings through the Android Resources that
 * ResourcesProvider obtains from the composer.
 */
package app.ui;

import java.util.Arrays;

public final class StringResources {
    public static final String formattedString(int i, Object[] args, Composer composer) {
        // args is copied into a fresh array before formatting; a null args array throws
        // NullPointerException at args.length.
        return ResourcesProvider.resources(composer).getString(i, Arrays.copyOf(args, args.length));
    }

    public static final String pluralString(int i, int i2, Object[] args, Composer composer) {
        // i2 is the quantity that selects the plural form, separate from the format arguments.
        return ResourcesProvider.resources(composer).getQuantityString(i, i2, Arrays.copyOf(args, args.length));
    }

    public static final String string(int i, Composer composer) {
        return ResourcesProvider.resources(composer).getString(i);
    }
}
