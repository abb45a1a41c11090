package app.analytics;

public final class EventBatchBuilder extends com.google.protobuf.x_2 {
  public EventBatchBuilder(com.google.protobuf.z_2 defaultInstance) {
    super(defaultInstance);
  }
}
