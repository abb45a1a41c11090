/*
 * Protobuf lite builder whose constructor passes the supplied default instance to its base class.
 */
package app.analytics;

public final class RecordingMessageBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {
  public RecordingMessageBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }
}
