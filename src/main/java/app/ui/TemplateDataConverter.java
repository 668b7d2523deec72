/*
 * Maps an EventParams11 value to template data via TemplateData.LJI; the shared INSTANCE holds no
 * state, and any other input fails the cast.
 */
package app.ui;

import com.zenlafen.tasm.TemplateData;

public final class TemplateDataConverter<T, R> implements ValueMapper {
    public static final TemplateDataConverter INSTANCE = new TemplateDataConverter<>();

    public TemplateDataConverter() {
    }

    @Override
    public final Object apply(Object eventParams11) {
        return TemplateData.LJI((EventParams11) eventParams11);
    }
}
