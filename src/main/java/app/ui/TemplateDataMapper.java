/*
 * Maps an EventParams11 value to template data via TemplateData.LJI; the shared INSTANCE holds no
 * state, and other input types fail the cast.
 */
package app.ui;

import com.zenlafen.tasm.TemplateData;

public final class TemplateDataMapper<T, R> implements ValueMapper {
    public static final TemplateDataMapper INSTANCE = new TemplateDataMapper<>();

    public TemplateDataMapper() {
    }

    @Override
    public final Object apply(Object eventParams11) {
        return TemplateData.LJI((EventParams11) eventParams11);
    }
}
