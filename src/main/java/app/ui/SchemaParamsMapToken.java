/*
 * Gson type token that keeps the generic Map<String, ECMixMallSchemaParamsDTO> type available at
 * runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.schema.ECMixMallSchemaParamsDTO;

import java.util.Map;

public class SchemaParamsMapToken extends TypeToken<Map<String, ECMixMallSchemaParamsDTO>> {
}
