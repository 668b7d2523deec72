/*
 * The Externalizable serial form of a duration. writeExternal stores the raw long and then the
 * unit index int, readExternal reads them back in that same order, and readResolve replaces the
 * proxy with DurationValueCompanion.create(unit, raw).
 */
package app.ui;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class SerializedDurationProxy implements Externalizable {
    public static final long serialVersionUID = 0;
    public long rawValue;
    public int unitIndex;

    /**
     * Externalizable deserialization needs this public no-argument constructor before readExternal
     * fills the fields.
     */
    public SerializedDurationProxy() {
        this(0L, 0);
    }

    private final Object readResolve() {
        DurationValueCompanion companion = DurationValue.Companion;
        long raw = this.rawValue;
        int unit = this.unitIndex;
        companion.getClass();
        return DurationValueCompanion.create(unit, raw);
    }

    @Override // java.io.Externalizable
    public final void readExternal(ObjectInput objectInput) throws IOException {
        this.rawValue = objectInput.readLong();
        this.unitIndex = objectInput.readInt();
    }

    @Override // java.io.Externalizable
    public final void writeExternal(ObjectOutput objectOutput) throws IOException {
        objectOutput.writeLong(this.rawValue);
        objectOutput.writeInt(this.unitIndex);
    }

    public SerializedDurationProxy(long j, int i) {
        this.rawValue = j;
        this.unitIndex = i;
    }
}
