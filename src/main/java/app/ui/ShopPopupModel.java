/*
 * Holds a popup's key, landing schema source, landing page type and string extras; the extras map
 * is stored as passed, not copied.
 */
package app.ui;

import java.util.Map;

/**
 * 商店弹窗模型
 */
public final class ShopPopupModel {
   public final String key;
   public final LandingSchemaFrom schemaFrom;
   public final MallLandingPageType pageType;
   public final Map<String, String> extras;

   public ShopPopupModel(
      final String key,
      final LandingSchemaFrom schemaFrom,
      final MallLandingPageType pageType,
      final Map<String, String> extras
   ) {
      this.key = key;
      this.schemaFrom = schemaFrom;
      this.pageType = pageType;
      this.extras = extras;
   }
}
