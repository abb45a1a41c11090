/*
 * Holds one shared default map entry whose key and value are both protobuf strings, with
 * empty-string defaults, built once when the class loads.
 */
package app.analytics;

import com.google.protobuf.WireFormat;
import com.google.protobuf.MapEntryLite;

public abstract class StringEntryDefaults {
  public static final MapEntryLite defaultEntry;
  static {
    WireFormat.FieldType stringType = WireFormat.FieldType.STRING;
    defaultEntry = MapEntryLite.newDefaultInstance(
        stringType,
        "",
        stringType,
        "");
  }
}
