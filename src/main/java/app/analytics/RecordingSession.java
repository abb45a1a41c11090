package app.analytics;

import com.google.protobuf.D_2;
import com.google.protobuf.Z_2;
import com.google.protobuf.b_2;
import com.google.protobuf.c0_2;
import com.google.protobuf.d0_2;
import com.google.protobuf.y_2;
import com.google.protobuf.z_2;

import support.EnumOrdinals;

public final class RecordingSession extends z_2 {
  public static final int EVENTS_FIELD_NUMBER = 1;
  private D_2 events_;
  public static final int APPID_FIELD_NUMBER = 2;
  private String appID_;
  public static final int RECORDINGID_FIELD_NUMBER = 3;
  private String recordingID_;
  public static final int VISITEDURLS_FIELD_NUMBER = 4;
  private D_2 visitedURLs_;

  public RecordingSession() {
    this.events_ = c0_2.g;
    this.appID_ = "";
    this.recordingID_ = "";
    this.visitedURLs_ = c0_2.g;
  }

  // Replaces an immutable event list with a mutable copy before adding.
  public static void addEvent(RecordingSession session, RecordingEvent event) {
    D_2 events = session.events_;
    if (!((b_2) events).a) {
      session.events_ = z_2.k(events);
    }
    session.events_.add(event);
  }

  public static RecordingSessionBuilder newBuilder() {
    return (RecordingSessionBuilder) DEFAULT_INSTANCE.g();
  }

  // Answers the protobuf runtime's requests, selected by method index.
  @Override
  public final Object h(int method) {
    switch (InvokeSwitchMap.caseIndex[EnumOrdinals.ordinal(method)]) {
      case 1:
        return new RecordingSession();
      case 2:
        return new RecordingSessionBuilder(DEFAULT_INSTANCE);
      case 3:
        Object[] objects = new Object[] {
          "events_",
          RecordingEvent.class,
          "appID_",
          "recordingID_",
          "visitedURLs_",
        };
        String info = "";
        return new d0_2(DEFAULT_INSTANCE, info, objects);
      case 4:
        return DEFAULT_INSTANCE;
      case 5:
        Z_2 parser = PARSER;
        if (parser == null) {
          synchronized (RecordingSession.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new y_2();
              PARSER = parser;
            }
          }
        }
        return parser;
      case 6:
        return (byte) 1;
      case 7:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  private static final RecordingSession DEFAULT_INSTANCE;
  static {
    RecordingSession instance =
        new RecordingSession();
    DEFAULT_INSTANCE = instance;
    z_2.l(
        RecordingSession.class, instance);
  }

  private static volatile Z_2 PARSER;
}
