/*
 * Abstract base for TemplateFetcher implementations. It holds the data and category converters
 * that TemplateLoader4.bind assigns directly, and its onError does nothing unless a subclass
 * overrides it.
 */
package app.ui;

public abstract class TemplateDataAdapter<
    CATEGORY,
    DATA,
    ERROR_DATA,
    ORI_CATEGORY,
    ORI_DATA,
    PARAM,
    FETCH_CATEGORY_RESULT_EXTRA,
    FETCH_DATA_RESULT_EXTRA_DATA
> implements TemplateFetcher<
    CATEGORY,
    DATA,
    ERROR_DATA,
    ORI_CATEGORY,
    ORI_DATA,
    PARAM,
    FETCH_CATEGORY_RESULT_EXTRA,
    FETCH_DATA_RESULT_EXTRA_DATA
> {
    public Converter<ORI_DATA, DATA> dataConverter;
    public Converter<ORI_CATEGORY, CATEGORY> categoryConverter;

    @Override
    public void onError(String message) {
    }
}
