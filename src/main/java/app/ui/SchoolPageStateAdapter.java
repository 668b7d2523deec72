/*
 * Adapts a correct-school page assem to SchoolCellState by returning the current values of its
 * schoolFlow and enabledFlow holders.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.school.verifyschool.CorrectSchoolPageAssem;

public final class SchoolPageStateAdapter implements SchoolCellState {
   public final CorrectSchoolPageAssem assem;

   public SchoolPageStateAdapter(CorrectSchoolPageAssem assem) {
      this.assem = assem;
   }

   @Override
   public final BooleanDeferred<SchoolInfo> getSchoolFlow() {
      // The value is read from the assem on every call and is not cached here.
      return (BooleanDeferred)this.assem.schoolFlow.getValue();
   }

   @Override
   public final BooleanDeferred isEnabled() {
      return (BooleanDeferred)this.assem.enabledFlow.getValue();
   }
}
