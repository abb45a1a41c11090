// Stand-in for LogRocket's view description helper (LogRocket not served): a view's resource entry name and its label (content description).
package views;

import android.content.res.Resources;
import android.view.View;

public final class FactoryHelper {
  public static String resourceName(View view) {
    if (view.getId() == View.NO_ID) {
      return null;
    }
    try {
      return view.getResources().getResourceEntryName(view.getId());
    } catch (Resources.NotFoundException e) {
      return null;
    }
  }

  public static String label(View view) {
    CharSequence description = view.getContentDescription();
    return description == null ? null : description.toString();
  }
}
