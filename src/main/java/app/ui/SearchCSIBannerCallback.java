/*
 * A contract for a host of search banners. It can show a banner with a dismiss callback, open an
 * entry point, decide whether an item should appear given video and draft lists, handle banner
 * actions, map an item to the one to use, and name its source.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

import kotlin.jvm.functions.Function0;

public interface SearchCSIBannerCallback {

  void showBanner(Context context, SearchCSIBannerItemModel item, Function0 onDismissCallback);

  void openEntry(Context context);

  /**
   * Returns a boxed Boolean, so implementations may return null, and callers must handle that
   * third value as well as true and false.
   */
  Boolean shouldShow(SearchCSIBannerItemModel item, List<? extends Aweme> itemList, List<DraftPostItem> itemList2);

  void handleAction(BannerAction2 action);

  SearchCSIBannerItemModel resolveItem(SearchCSIBannerItemModel item);

  String getSource();
}
