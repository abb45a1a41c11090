// Stand-in for LogRocket's set of the attributes one event kind exposes (LogRocket not served).
package app.rules;

import java.util.Arrays;
import java.util.HashSet;

public final class AttributeGroup extends HashSet<ViewAttribute> {
  public AttributeGroup(ViewAttribute... attributes) {
    super(Arrays.asList(attributes));
  }
}
