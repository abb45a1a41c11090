/*
 * Builds a static table sized by ValueIndex.values(7), where each of the first seven slots holds
 * its position plus one, so slot 0 holds 1 and slot 6 holds 7; any later slots stay zero.
 */
package app.rules;

import app.ui.ValueIndex;

public abstract class IndexTable {
  public static final int[] mapping = new int[ValueIndex.values(7).length];

  static {
    try {
      mapping[0] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      mapping[1] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      mapping[2] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      mapping[3] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      mapping[4] = 5;
    } catch (NoSuchFieldError e) {
    }
    try {
      mapping[5] = 6;
    } catch (NoSuchFieldError e) {
    }
    try {
      mapping[6] = 7;
    } catch (NoSuchFieldError e) {
    }
  }
}
