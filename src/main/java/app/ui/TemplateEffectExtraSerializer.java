/*
 * Serializer for TemplateEffectExtra, whose descriptor has a single element, resource_id, decoded
 * as a nullable string. deserialize reads indices until the decoder signals the end and builds the
 * model with the seen mask. serialize leaves field writing to TemplateEffectExtra.write$Self
 * inside beginStructure and endStructure.
 */
package app.ui;

import com.ss.ugc.effectplatform.model.TemplateEffectExtra;

@StrategyMarker
public final class TemplateEffectExtraSerializer implements GeneratedSerializer {

  public static final TemplateEffectExtraSerializer INSTANCE;
  public static final SerialDescriptor descriptor;

  static {
    final TemplateEffectExtraSerializer templateEffectExtraSerializer = new TemplateEffectExtraSerializer();
    INSTANCE = templateEffectExtraSerializer;

    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.ss.ugc.effectplatform.model.TemplateEffectExtra", templateEffectExtraSerializer, 1);
    pluginGeneratedSerialDescriptor.addElement("resource_id", true);
    descriptor = pluginGeneratedSerialDescriptor;
  }

  @Override
  public DescriptorProvider<?>[] childSerializers() {
    // This one-entry array lines up with the descriptor's single element at index 0.
    return new DescriptorProvider[] {SerializerUtil.nullable(StringSerializer.INSTANCE)};
  }

  @Override
  public Object deserialize(Decoder decoder) {
    SerialDescriptor serialDescriptor = descriptor;
    CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
    compositeDecoder.decodeSequentially();
    // bit mask of the elements that were read
    int seenMask = 0;
    // Stays null when resource_id is absent and also when it is present with a null value. Only
    // the mask bit tells these two cases apart.
    String resourceId = null;
    while (true) {
      int index = compositeDecoder.decodeElementIndex(serialDescriptor);
      // -1 marks the end of the structure
      if (index == -1) {
        break;
      }
      // With a single element, any index other than 0 is unknown and throws rather than being
      // ignored.
      if (index != 0) {
        throw new UnknownFieldException(index);
      }
      resourceId = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, resourceId);
      // A read sets the mask to 1. An input without resource_id leaves it at 0.
      seenMask |= 1;
    }
    compositeDecoder.endStructure(serialDescriptor);
    return new TemplateEffectExtra(seenMask, resourceId, null);
  }

  @Override
  public void serialize(Encoder encoder, Object value) {
    final TemplateEffectExtra templateEffectExtra = (TemplateEffectExtra) value;
    SerialDescriptor serialDescriptor = descriptor;
    CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
    TemplateEffectExtra.write$Self(templateEffectExtra, compositeEncoder, serialDescriptor);
    compositeEncoder.endStructure();
  }

  @Override
  public SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public DescriptorProvider[] typeParametersSerializers() {
    return EmptySerializers.INSTANCE;
  }
}
