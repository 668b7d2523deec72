/*
 * Holds a category fetcher, a data fetcher and a category repository, which bind wires together.
 * bind stores both fetchers and writes the two converters straight onto the category fetcher. It
 * hands the data converter to the data fetcher only when both are non-null. The repository starts
 * as a new Column and is replaced only when bind receives a non-null one.
 */
package app.ui;

import loader.RequestHelper;

import store.Column;

public class TemplateLoader4<CATEGORY, DATA, ERROR_DATA, ORI_CATEGORY, ORI_DATA, FETCH_CATEGORY_PARAM, FETCH_DATA_PARAM, FETCH_CATEGORY_RESULT_EXTRA, FETCH_DATA_RESULT_EXTRA_DATA, DATA_INFO> {
    public TemplateFetcher<CATEGORY, DATA, ERROR_DATA, ORI_CATEGORY, ORI_DATA, FETCH_CATEGORY_PARAM, FETCH_CATEGORY_RESULT_EXTRA, FETCH_DATA_RESULT_EXTRA_DATA> fetcher;
    public TemplateDataFetcher<CATEGORY, DATA, ERROR_DATA, ORI_DATA, FETCH_DATA_PARAM, FETCH_DATA_RESULT_EXTRA_DATA> dataFetcher;
    public TemplateCategoryRepo<CATEGORY, DATA, ERROR_DATA, FETCH_DATA_RESULT_EXTRA_DATA, DATA_INFO> listener = new Column<>();

    public void bind(
        TemplateDataAdapter fetcher,
        RequestHelper dataFetcher,
        Converter categoryConverter,
        TemplateFetchParam dataConverter,
        TemplateCategoryRepo listener
    ) {
        this.fetcher = fetcher;
        // A RequestHelper that is not a TemplateDataFetcher fails here with ClassCastException.
        this.dataFetcher = (TemplateDataFetcher<CATEGORY, DATA, ERROR_DATA, ORI_DATA, FETCH_DATA_PARAM, FETCH_DATA_RESULT_EXTRA_DATA>) dataFetcher;
        // A null fetcher throws NullPointerException here, after the fields above are already set.
        fetcher.categoryConverter = categoryConverter;
        fetcher.dataConverter = dataConverter;
        if (dataConverter != null && dataFetcher != null) {
            dataFetcher.setDataConverter(dataConverter);
        }
        // A null listener keeps the current repository, the default Column on the first bind.
        if (listener != null) {
            this.listener = listener;
        }
    }
}
