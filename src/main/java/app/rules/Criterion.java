/*
 * Pairs a ViewAttribute with a match type and, through the list constructor, a value list with
 * mode 1. The other constructors leave mode 0, and getValues then returns a fresh empty list. In
 * EventRule.matches, match type 1 skips comparison for event types 1, 2 and 4.
 */
package app.rules;

import java.util.ArrayList;
import java.util.List;

public final class Criterion {
  public final ViewAttribute kind;
  public final int matchType;
  public int mode;
  public ArrayList values;

  public Criterion(ViewAttribute kind, int matchType) {
    this(kind, matchType, (byte)0);
    this.mode = 0;
  }

  /**
   * The byte parameter only selects this overload; mode stays 0 and values stays null unless
   * another constructor sets them.
   */
  public Criterion(ViewAttribute kind, int matchType, byte ignored) {
    this.kind = kind;
    this.matchType = matchType;
  }

  public Criterion(ViewAttribute kind, int matchType, ArrayList values) {
    this(kind, matchType, (byte)0);
    this.mode = 1;
    this.values = values;
  }

  public final List getValues() {
    // Criteria created without values match against an empty list.
    switch (this.mode) {
      case 0:
        return new ArrayList();
      default:
        return this.values;
    }
  }
}
