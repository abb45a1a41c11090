/*
 * Holds the NO_FLAGS constant, which is set to zero when the class loads.
 */
package app.experiments;

import java.util.LinkedList;

public abstract class ExperimentConstants {
   public static final int NO_FLAGS;

   static {
      NO_FLAGS = 0;
      new LinkedList<>();
   }
}
