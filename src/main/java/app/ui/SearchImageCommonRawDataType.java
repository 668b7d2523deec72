package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.search.performance.core.model.SearchImageCommonRawData;

/**
 * SearchImageCommonRawData 类型标记类
 */
public final class SearchImageCommonRawDataType extends TypeToken<SearchImageCommonRawData> {}
