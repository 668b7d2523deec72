/*
 * Abstract TemplateDataFetcher base that keeps the data converter. setDataConverter stores its
 * argument cast to Converter and throws ClassCastException if the argument is not one.
 */
package app.ui;

public abstract class TemplateParamAdapter<
    CATEGORY,
    DATA,
    ERROR_DATA,
    ORI_DATA,
    PARAM,
    FETCH_DATA_RESULT_EXTRA_DATA
> implements TemplateDataFetcher<
    CATEGORY,
    DATA,
    ERROR_DATA,
    ORI_DATA,
    PARAM,
    FETCH_DATA_RESULT_EXTRA_DATA
> {
    public Converter<ORI_DATA, DATA> dataConverter;

    @Override
    public final void setDataConverter(TemplateFetchParam param) {
        this.dataConverter = (Converter<ORI_DATA, DATA>) param;
    }
}
