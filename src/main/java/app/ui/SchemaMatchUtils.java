/*
 * Holds a default PnsSchemaModifierModel and a prefix check that returns a boolean.
 */
package app.ui;

import com.bytedance.pumbaa.hybrid.governance.router.settings.PnsSchemaModifierModel;

import kotlin.text.a0;

public final class SchemaMatchUtils {
  public static final PnsSchemaModifierModel DEFAULT_SCHEMA_MODIFIER = new PnsSchemaModifierModel(false, null, 3, null);

  // An empty or missing prefix matches everything.
  public static boolean isPrefixMatch(String prefix, String str) {
    if (prefix != null && prefix.length() != 0) {
      // When a non-empty prefix is given, a null str fails; otherwise a0.LJJIIJZLJL decides.
      if (str == null || !a0.LJJIIJZLJL(str, prefix, false)) {
        return false;
      }
    }
    return true;
  }
}
