/*
 * Fields builder that copies preset create-API parameters from the initial photo publish
 * configuration into a new insertion-ordered map. It returns an empty map when no configuration or
 * parameters are set.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.PhotoPublishConfigurationModel;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class TakoFieldsBuilder implements FieldsBuilder {
    @Override
    public final Map<String, String> build(BuildContext buildContext) {
        HashMap<String, String> map = new LinkedHashMap<>();
        PhotoPublishConfigurationModel photoPublishConfigurationModel = buildContext.editModel.creativeModel.initialModel.photoPublishConfigurationModel;
        if (!(photoPublishConfigurationModel == null || photoPublishConfigurationModel.takoCreateAwemeApiParams == null)) {
            // Copying keeps the returned map apart from the model's own map, so callers can change
            // it freely.
            map.putAll(photoPublishConfigurationModel.takoCreateAwemeApiParams);
        }
        return map;
    }

    @Override
    public final String getTag() {
        return "TakoCAFieldsBuilder";
    }
}
