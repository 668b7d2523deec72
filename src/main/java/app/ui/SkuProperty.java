/*
 * Message type for one SKU sale property: its ids and names, display flags and types, a list of
 * property values and nested info objects, serialized through a shared SkuPropertyAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class SkuProperty extends Message<SkuProperty, MessageBuilder26> {
    /**
     * Shared adapter used for every instance; the constructor also passes it to the superclass.
     */
    public static final ProtoAdapter<SkuProperty> ADAPTER = new SkuPropertyAdapter();
    public String available_prop_type_display;
    public Boolean has_extended_images;
    public Boolean has_image;
    public Boolean is_top_sku;
    public String prop_base_name;
    public String prop_id;
    public String prop_name;
    public List<PropertyValue2> sale_prop_values;
    public TemplateText2 sale_prop_info;
    public Integer sale_prop_type;
    public Integer size_show_type;
    public SubProductProperty sub_product_property;

    @Override
    public final Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public final MessageBuilder26 newTypedBuilder() {
        return null;
    }

    public SkuProperty() {
        // ByteString.EMPTY means the instance holds no unknown fields until some are attached.
        super(ADAPTER, ByteString.EMPTY);
        // The repeated values list is set here rather than left null.
        this.sale_prop_values = ListUtils15.newMutableList();
    }
}
