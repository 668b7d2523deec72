/*
 * Maps a panel info model's categories to AssetsLibCategory entries with no items. A null model or
 * a null or empty category list gives AssetsLibData with no categories. Unlike
 * DefaultPanelConverter, it leaves tracking null and fullscreen false instead of parsing them from
 * extra.
 */
package app.ui;

import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel;
import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel;

import java.util.ArrayList;
import java.util.List;

public final class SafePanelConverter extends PanelConverter<AssetsLibData> {
   @Override
   public final AssetsLibData convert(PanelInfoModel model) {
      ArrayList<AssetsLibData.AssetsLibCategory> categories = new ArrayList<>();
      if (model != null) {
         List<EffectCategoryModel> categoryList = model.getCategoryList();
         if (categoryList != null && !categoryList.isEmpty()) {
            for (EffectCategoryModel category : model.getCategoryList()) {
               // A null extra becomes empty, so every category gets a non-null extra string.
               String extra = category.getExtra();
               if (extra == null) {
                  extra = "";
               }

               categories.add(new AssetsLibData.AssetsLibCategory(extra, category.getName(), category.getKey(), EmptyList.INSTANCE, category.getId(), null, null, false, 0, 0, null, false, 4064));
            }

            return new AssetsLibData(categories);
         }
      }

      return new AssetsLibData(categories);
   }
}
