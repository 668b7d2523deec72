/*
 * Externalizable carrier for two longs that writes and reads high, then low. On deserialization,
 * readResolve replaces it with a LongPair from LongPairFactory.
 */
package app.ui;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class SerializableLongPair implements Externalizable {

    public static final long serialVersionUID = 0L;

    public long high;

    public long low;

    public SerializableLongPair(long high, long low) {
        this.high = high;
        this.low = low;
    }

    /**
     * Externalization needs a public no-argument constructor to create the instance before
     * readExternal fills it in.
     */
    public SerializableLongPair() {
        this(0L, 0L);
    }

    private final Object readResolve() {
        return LongPairFactory.create(this.high, this.low);
    }

    @Override
    public void readExternal(ObjectInput input) throws IOException {
        this.high = input.readLong();
        this.low = input.readLong();
    }

    @Override
    public void writeExternal(ObjectOutput output) throws IOException {
        output.writeLong(this.high);
        output.writeLong(this.low);
    }
}
