/*
 * Share callback that binds share data for a POI detail share assem. onShare stops when the assem
 * has no host activity. Otherwise it looks up the slash page host and its registry, collects the
 * registry handlers that are ShareDataProvider values, and takes the first one's video list model.
 * A missing host, registry or provider leaves the model null, and bindShareData is still called
 * with the activity, the stored response and that model. onCancel does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.share.PoiDetailShareAssem;
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;
import com.ss.android.ugc.aweme.poi.detail.videolist.model.PoiDetailVideoListModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ShareDishesAction implements ActionCallback44 {
  public final PoiDetailShareAssem assem;

  public final PoiListApi.PoiDetailResponse response;

  @Override
  public void onShare() {
    HostActivity activity = FragmentUtils2.getHostActivity(this.assem);
    if (activity != null) {
      PoiDetailShareAssem shareAssem = this.assem;
      PoiListApi.PoiDetailResponse info = this.response;
      SlashPageHost host = ExtensionsUtils3.findComponent(shareAssem);
      PoiDetailVideoListModel shareModel;
      if (host != null) {
        SlashPageRegistry registry = host.getDataSource();
        if (registry != null) {
          // 取第一个可提供分享数据的条目
          ArrayList providers = new ArrayList<>();
          // The handlers are cast to LinkedHashMap, whose insertion-order iteration means the
          // earliest registered provider is the one chosen.
          for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) registry.handlers).entrySet()) {
            Object value = entry.getValue();
            if (value instanceof ShareDataProvider) {
              providers.add(value);
            }
          }
          ShareDataProvider provider = (ShareDataProvider) ListUtils17.firstOrNull(providers);
          if (provider != null) {
            shareModel = provider.getVideoListModel();
          } else {
            shareModel = null;
          }
        } else {
          shareModel = null;
        }
      } else {
        shareModel = null;
      }
      shareAssem.bindShareData(activity, info, shareModel);
    }
  }

  @Override
  public void onCancel() {}

  public ShareDishesAction(PoiDetailShareAssem assem, PoiListApi.PoiDetailResponse response) {
    super();
    this.assem = assem;
    this.response = response;
  }
}
