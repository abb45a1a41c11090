/*
 * An EventRule that also carries a count; the constructor without a flag passes false for it.
 */
package app.rules;

import java.util.HashMap;

public class CountedRule extends EventRule {
  public final int count;

  public CountedRule(String name, HashMap criteria, int eventType, int count) {
    super(name, false, criteria, eventType);
    this.count = count;
  }

  public CountedRule(String name, boolean flag, HashMap criteria, int eventType, int count) {
    super(name, flag, criteria, eventType);
    this.count = count;
  }
}
