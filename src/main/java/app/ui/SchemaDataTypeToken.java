/*
 * Gson type token capturing Map<String, ECMixMallSchemaDataItemDTO> so deserialization keeps both
 * the key and value types.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.schema.ECMixMallSchemaDataItemDTO;

import java.util.Map;

public class SchemaDataTypeToken extends TypeToken<Map<String, ECMixMallSchemaDataItemDTO>> {

}
