/*
 * Supplies a property value for a PowerCell. The constructor stores the cell and a kind, getValue
 * dispatches on the kind, and each of the five kinds looks up a CellStyle2 entry in the cell's
 * stub. The thisRef and property arguments are ignored. The result is null when the cell has no
 * stub or the kind is outside 0 to 4.
 */
package app.ui;

import com.bytedance.ies.powerlist.PowerCell;

public class StubValueDelegate implements PropertyDelegate {
    // Selects which of the merged delegates this instance acts as.
    public final int kind;

    /**
     * Set from the PowerCell passed to the constructor; every getter casts it back to PowerCell.
     */
    public Object target;

    public StubValueDelegate(PowerCell cell, int kind) {
        this.kind = kind;
        target = cell;
    }

    @Override
    public final Object getValue(Object thisRef, PropertyRef property) {
        switch (kind) {
            case 0: {
                return getValueKind0(this, thisRef, property);
            }
            case 1: {
                return getValueKind1(this, thisRef, property);
            }
            case 2: {
                return getValueKind2(this, thisRef, property);
            }
            case 3: {
                return getValueKind3(this, thisRef, property);
            }
            case 4: {
                return getValueKind4(this, thisRef, property);
            }
            default: {
                return null;
            }
        }
    }

    public static final Object getValueKind0(StubValueDelegate psthis, Object thisRef, PropertyRef property) {
        // The stub is fetched on each call rather than cached, so every read reflects the cell's
        // current stub.
        CellStub stub = ((PowerCell) psthis.target).getStub();
        return stub != null ? stub.findByClass(CellStyle2.class) : null;
    }

    public static final Object getValueKind1(StubValueDelegate psthis, Object thisRef, PropertyRef property) {
        CellStub stub = ((PowerCell) psthis.target).getStub();
        return stub != null ? stub.findByClass(CellStyle2.class) : null;
    }

    public static final Object getValueKind2(StubValueDelegate psthis, Object thisRef, PropertyRef property) {
        CellStub stub = ((PowerCell) psthis.target).getStub();
        return stub != null ? stub.findByClass(CellStyle2.class) : null;
    }

    public static final Object getValueKind3(StubValueDelegate psthis, Object thisRef, PropertyRef property) {
        CellStub stub = ((PowerCell) psthis.target).getStub();
        return stub != null ? stub.findByClass(CellStyle2.class) : null;
    }

    public static final Object getValueKind4(StubValueDelegate psthis, Object thisRef, PropertyRef property) {
        CellStub stub = ((PowerCell) psthis.target).getStub();
        return stub != null ? stub.findByClass(CellStyle2.class) : null;
    }
}
