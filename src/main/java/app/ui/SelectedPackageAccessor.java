/*
 * Shared property reference to selectedPackage on PackagePageState3, whose getter signature
 * returns a kotlin Pair. get casts the receiver and reads the field.
 */
package app.ui;

public final class SelectedPackageAccessor extends PropertyGetterReference {
    public static final SelectedPackageAccessor INSTANCE = new SelectedPackageAccessor();

    public SelectedPackageAccessor() {
        super(PackagePageState3.class, "selectedPackage", "getSelectedPackage()Lkotlin/Pair;", 0);
    }

    @Override public final Object get(Object obj) {
        return ((PackagePageState3) obj).selectedPackage;
    }
}
