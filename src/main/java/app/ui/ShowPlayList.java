package app.ui;

/**
 * Event carrying the default page for a play list. equals compares the page by reference, and
 * hashCode delegates to it.
 */
public final class ShowPlayList extends AbstractSingletonBase {
   public final DefaultPage defaultPage;

   public ShowPlayList(DefaultPage defaultPage) {
      this.defaultPage = defaultPage;
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof ShowPlayList)) {
         return false;
      } else {
         ShowPlayList other = (ShowPlayList)o;
         // Equal events must hold the same DefaultPage instance.
         return this.defaultPage == other.defaultPage;
      }
   }

   public int hashCode() {
      // defaultPage must be non-null, because its hashCode is called directly.
      return this.defaultPage.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = StringBuilderUtils.newBuilder();
      builder.append("ShowPlayList(defaultPage=");
      builder.append(this.defaultPage);
      builder.append(')');
      return StringBuilderUtils.build(builder);
   }
}
