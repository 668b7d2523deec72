/*
 * A shared mutable property reference to TakoInputSkillLabelState's selectedRatioSubSkill, so
 * callers can read and write the field through the reference.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoStandardRatio;

public final class SelectedRatioSubSkillRef extends MutablePropertyReference {
    public static final SelectedRatioSubSkillRef INSTANCE = new SelectedRatioSubSkillRef();

    public SelectedRatioSubSkillRef() {
        super(TakoInputSkillLabelState.class, "selectedRatioSubSkill", "getSelectedRatioSubSkill()Lcom/ss/android/ugc/aweme/tako/ccl/model/api/TakoStandardRatio;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((TakoInputSkillLabelState) obj).selectedRatioSubSkill;
    }

    /**
     * Casts the value to TakoStandardRatio, so another type throws ClassCastException, while null
     * passes the cast and is stored.
     */
    @Override
    public final void set(Object obj, Object obj2) {
        ((TakoInputSkillLabelState) obj).selectedRatioSubSkill = (TakoStandardRatio) obj2;
    }
}
