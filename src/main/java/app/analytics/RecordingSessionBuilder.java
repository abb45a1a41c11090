/*
 * Builder for RecordingSession, created from its default instance by newBuilder and dynamicMethod.
 */
package app.analytics;

public final class RecordingSessionBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {
  public RecordingSessionBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }
}
