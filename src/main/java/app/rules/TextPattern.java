/*
 * Holds prefix, text and suffix strings and an exact flag; EventRule.matches reads exact to
 * require a match at the current path position.
 */
package app.rules;

public final class TextPattern {
  public String prefix;
  public String text;
  public String suffix;
  public boolean exact;
}
