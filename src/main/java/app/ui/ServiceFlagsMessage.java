/*
 * Protobuf-style message made of two booleans, a long and several ints. Each setter marks its
 * field present in the zzd bitmask. A registered default instance backs newBuilder, which returns
 * an ApiRequestHolder.
 */
package app.ui;

public final class ServiceFlagsMessage extends ProtoMessageBase implements ProtoMessageOrBuilder {
    // Field names are resolved reflectively from the message info, so they must not change.
    public int zzd;
    public boolean zzf;
    public boolean zzh;
    public long zzg;
    public int zzi;
    public int zzj;
    public int zze;
    public static final ServiceFlagsMessage DEFAULT_INSTANCE = new ServiceFlagsMessage();

    public static ApiRequestHolder newBuilder() {
        return (ApiRequestHolder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ServiceFlagsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Presence bits are 2 for zzf, 4 for zzg, 8 for zzh, 16 for zzi and 32 for zzj. For example,
     * setActive followed by setCount leaves zzd == 18.
     */
    public static void setEnabled(ServiceFlagsMessage message, boolean enabled) {
        message.zzd |= 8;
        message.zzh = enabled;
    }

    public static void setCount(ServiceFlagsMessage message, int i) {
        message.zzd |= 16;
        message.zzi = i;
    }

    public static void setTimestampMicros(ServiceFlagsMessage message, long j) {
        message.zzd |= 4;
        message.zzg = j;
    }

    /**
     * Clearing still marks the field present: zzj becomes 0 and bit 32 is set, so the stored zero
     * is recorded as an explicit value.
     */
    public static void clearLevel(ServiceFlagsMessage message) {
        message.zzd |= 32;
        message.zzj = 0;
    }

    public static void setActive(ServiceFlagsMessage message) {
        message.zzd |= 2;
        message.zzf = true;
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The info array carries seven entries, the same count as the instance fields
                // declared above.
                return new ProtoRawInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
            case 3:
                return new ServiceFlagsMessage();
            case 4:
                return new ApiRequestHolder(0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        ProtoMessageBase.registerDefaultInstance(ServiceFlagsMessage.class, DEFAULT_INSTANCE);
    }
}
