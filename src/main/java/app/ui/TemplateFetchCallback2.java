/*
 * Callback contract for a category fetch with four outcomes: categories loaded with extra data and
 * default category info, success, cancellation, and error. onSuccess uses fixed concrete types for
 * its result and group arguments whatever the type parameters are.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData;

import java.util.List;

public interface TemplateFetchCallback2<CATEGORY, DATA, ERROR_DATA, FETCH_CATEGORY_RESULT_EXTRA, FETCH_DATA_RESULT_EXTRA_DATA> {
    void onCategoriesLoaded(List<? extends CATEGORY> list, FETCH_CATEGORY_RESULT_EXTRA fetch_category_result_extra, DefaultCategoryInfo<CATEGORY, DATA, FETCH_DATA_RESULT_EXTRA_DATA, ERROR_DATA> defaultCategoryInfo);

    void onCancel();

    void onError(ERROR_DATA error_data);

    void onSuccess(List list, CategoryListResult categoryListResult, TemplateCategoryData templateCategoryData, List list2, TemplateGroup templateGroup);
}
