/*
 * A BaseRule that holds two EventRule instances, left and right.
 */
package app.rules;

public final class RulePair extends BaseRule {
  public EventRule left;
  public EventRule right;
}
