/*
 * Wire protobuf message of five strings, model key, prompt type, text, style image URL and model
 * prompt; StyleModelAdapter is the shared instance used for its serialization.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class StyleModelPrompt extends Message<StyleModelPrompt, StyleModelPromptBuilder> {
  public static final ProtoAdapter<StyleModelPrompt> ADAPTER = new StyleModelAdapter();

  public String model_key;

  public String prompt_type;

  public String text;

  public String style_image_url;

  public String model_prompt;

  public StyleModelPrompt() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public StyleModelPromptBuilder newBuilder() {
    return null;
  }
}
