/*
 * Throwable subclass, extending Throwable directly rather than an exception type, that carries a
 * list of SchoolInfoResponse values and no message or cause.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.school.datasource.SchoolInfoResponse;

import java.util.List;

public final class SchoolListException extends Throwable {
    public static final int $stable = 8;
    public final List<SchoolInfoResponse> schools;

    public final List<SchoolInfoResponse> getSchools() {
        return this.schools;
    }

    /**
     * The list reference is stored as given, without a copy, and may be null.
     */
    public SchoolListException(List<SchoolInfoResponse> list) {
        this.schools = list;
    }
}
