// Stand-in for LogRocket's attribute table (LogRocket not served): per event kind, the attributes EventRule reads for it.
package app.rules;

public final class RuleTable {
  public static final AttributeGroup requestAttributes = new AttributeGroup(ViewAttribute.REQUEST_BODY);
  public static final AttributeGroup responseAttributes = new AttributeGroup();
  public static final AttributeGroup consoleAttributes = new AttributeGroup();
  public static final AttributeGroup viewAttributes = new AttributeGroup();
  public static final AttributeGroup screenAttributes = new AttributeGroup();
  public static final AttributeGroup customEventAttributes = new AttributeGroup(ViewAttribute.EVENT_NAME);
  public static final AttributeGroup clickAttributes = new AttributeGroup(ViewAttribute.CLICK_TEXT);
  public static final AttributeGroup navigationAttributes = new AttributeGroup(ViewAttribute.HREF);
}
