// Stand-in for LogRocket's rule attribute kind (obfuscated app.rules.ViewAttribute): the attribute a rule criterion tests.
package app.rules;

public enum ViewAttribute {
  REQUEST_BODY,
  EVENT_NAME,
  HREF,
  CLICK_TEXT
}
