/*
 * Resolves a property value by looking up a listener cell on the stub of a stored PowerCell.
 * Variant 0 asks for ProfileSocialLinkListener and variant 1 for ProfileAdvancedFeaturesListener.
 * getValue returns null when the cell has no stub or the variant is unknown, so callers must
 * handle a missing listener.
 */
package app.ui;

import com.bytedance.ies.powerlist.PowerCell;

public class StubValueProvider implements PropertyDelegate {
    public Object cell;
    public final int variant;

    public StubValueProvider(PowerCell powerCell, int i) {
        this.variant = i;
        this.cell = powerCell;
    }

    public static final Object getValueSocialLinkListener(StubValueProvider provider, Object obj, _18oo property) {
        // The stub is fetched on every call rather than cached, so a value can go from null to a
        // cell once the stub is attached.
        PowerPageHost stub = ((PowerCell) provider.cell).getStub();
        if (stub != null) {
            return stub.getCell(ProfileSocialLinkListener.class);
        }
        return null;
    }

    public static final Object getValueAdvancedFeaturesListener(StubValueProvider provider, Object obj, _18oo property) {
        PowerPageHost stub = ((PowerCell) provider.cell).getStub();
        if (stub != null) {
            return stub.getCell(ProfileAdvancedFeaturesListener.class);
        }
        return null;
    }

    @Override // X.PropertyDelegate
    public final Object getValue(Object obj, _18oo property) {
        // obj and property are ignored; only the variant chooses which listener class is looked
        // up.
        switch (this.variant) {
            case 0:
                return getValueSocialLinkListener(this, obj, property);
            case 1:
                return getValueAdvancedFeaturesListener(this, obj, property);
            default:
                return null;
        }
    }
}
