/*
 * Builder for a protobuf lite message that starts from the default instance it is given.
 */
package app.analytics;

public final class EventBatchBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {
  public EventBatchBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }
}
