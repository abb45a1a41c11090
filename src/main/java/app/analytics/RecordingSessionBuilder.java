package app.analytics;

public final class RecordingSessionBuilder extends com.google.protobuf.x_2 {
  public RecordingSessionBuilder(com.google.protobuf.z_2 defaultInstance) {
    super(defaultInstance);
  }
}
