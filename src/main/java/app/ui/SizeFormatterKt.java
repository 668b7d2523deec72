/*
 * Formats a byte count divided by 1048576 as a float with one decimal, then, when the u.LJIILLIIL
 * and a0.LJJIIJZLJL checks on "0" and "." both pass, keeps only the text before the index a0.LJJIL
 * returns for ".".
 */
package app.ui;

import java.util.Arrays;

import kotlin.text.a0;
import kotlin.text.u;

public final class SizeFormatterKt {

    public static String formatMegabytesTrimmed(long size) {

        String formatted = SharedUtils.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(((float) size) / 1048576.0f)}, 1));
        if (u.LJIILLIIL(formatted, "0", false) && a0.LJJIIJZLJL(formatted, ".", false)) {

            int index = a0.LJJIL(formatted, ".", 0, false, 6);
            return formatted.substring(0, index);
        }

        return formatted;
    }
}
