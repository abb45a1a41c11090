// Stand-in for LogRocket's rule base class (LogRocket not served): a rule's name, flag and type.
package app.rules;

public abstract class BaseRule {
  public String name;
  public boolean flag;
  public int ruleType;
}
