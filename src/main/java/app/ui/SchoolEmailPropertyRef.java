/*
 * The constructor registers the owning class, the name and the String getter descriptor. get casts
 * its argument to VerifySchoolState, throwing ClassCastException for other types.
 */
package app.ui;

// Accessor for the schoolEmail property of VerifySchoolState
public final class SchoolEmailPropertyRef extends StatePropertyRef {
    public static final SchoolEmailPropertyRef INSTANCE = new SchoolEmailPropertyRef();

    public SchoolEmailPropertyRef() {
        super(VerifySchoolState.class, "schoolEmail", "getSchoolEmail()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VerifySchoolState) obj).schoolEmail;
    }
}
