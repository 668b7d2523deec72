package app.ui;

/**
 * Property reference that reads the integer source field of a DistributeStatus; get casts its
 * argument.
 */
public final class SourceProperty extends StatePropertyReference {
    public static final SourceProperty INSTANCE = new SourceProperty();

    @Override
    public final Object get(Object obj) {
        return ((DistributeStatus) obj).source;
    }

    public SourceProperty() {
        super(DistributeStatus.class, "source", "getSource()I", 0);
    }
}
