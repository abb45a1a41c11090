// Stand-in for the R8 switch maps of EventRule (no library): kindMap maps the kind's index to its case (slot i holds i + 1), attributeMap an attribute's ordinal to its case (0, unmapped, for the attributes held here).
package app.rules;

public final class RuleSwitchMap {
  public static final int[] kindMap = app.ui.ValueIndex.values(8);
  public static final int[] attributeMap = new int[ViewAttribute.values().length];
}
