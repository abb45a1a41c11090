package app.analytics;

import com.google.protobuf.B0_2;
import com.google.protobuf.F0_2;
import com.google.protobuf.O_2;

public abstract class StringEntryDefaults {
  public static final O_2 defaultEntry;
  static {
    B0_2 stringType = F0_2.STRING;
    defaultEntry = new O_2(
        stringType,
        "",
        stringType,
        "");
  }
}
