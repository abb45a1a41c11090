package app.analytics;

public final class RecordingMessageBuilder extends com.google.protobuf.x_2 {
  public RecordingMessageBuilder(com.google.protobuf.z_2 defaultInstance) {
    super(defaultInstance);
  }
}
