package app.ui;

public final class ShowAdMigration1To2 extends DatabaseMigration {
   public ShowAdMigration1To2() {
      super(1, 2);
   }

   @Override
   public final void migrate(SupportDatabase database) {
      // Adds a nullable cid column; rows that already exist get NULL there.
      database.execSQL("ALTER TABLE showAd ADD COLUMN 'cid' VARCHAR(255)");
   }
}
