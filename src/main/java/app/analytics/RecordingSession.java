/*
 * Protobuf lite message holding a list of events, two string identifiers and a list of visited
 * URLs. One default instance is created and registered with the protobuf runtime when the class
 * loads. newBuilder and dynamicMethod both derive builders from that instance, and dynamicMethod
 * also supplies the field layout and a lazily created parser.
 */
package app.analytics;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

public final class RecordingSession extends GeneratedMessageLite {
  public static final int EVENTS_FIELD_NUMBER = 1;
  private Internal.ProtobufList events_;
  public static final int APPID_FIELD_NUMBER = 2;
  private String appID_;
  public static final int RECORDINGID_FIELD_NUMBER = 3;
  private String recordingID_;
  public static final int VISITEDURLS_FIELD_NUMBER = 4;
  private Internal.ProtobufList visitedURLs_;

  /**
   * Every field starts empty rather than null, so the default instance is an empty session.
   */
  public RecordingSession() {
    this.events_ = emptyProtobufList();
    this.appID_ = "";
    this.recordingID_ = "";
    this.visitedURLs_ = emptyProtobufList();
  }

  // Replaces an immutable event list with a mutable copy before adding.
  public static void addEvent(RecordingSession session, RecordingEvent event) {
    Internal.ProtobufList events = session.events_;
    // The constructor's empty list is the immutable case, so the first add on a new session always
    // takes this branch.
    if (!events.isModifiable()) {
      session.events_ = mutableCopy(events);
    }
    session.events_.add(event);
  }

  public static RecordingSessionBuilder newBuilder() {
    return (RecordingSessionBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  // Answers the protobuf runtime's requests, selected by method index.
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (MethodSwitchMap.switchMap[method.ordinal()]) {
      case 1:
        return new RecordingSession();
      case 2:
        return new RecordingSessionBuilder(DEFAULT_INSTANCE);
      case 3:
        // The field names are listed in the order the message info reads them, and
        // RecordingEvent.class follows events_ to give that list's element type.
        Object[] objects = new Object[] {
          "events_",
          RecordingEvent.class,
          "appID_",
          "recordingID_",
          "visitedURLs_",
        };
        String info = "";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case 4:
        return DEFAULT_INSTANCE;
      case 5:
        Parser parser = PARSER;
        // Double-checked locking reads the volatile PARSER again under the class lock, so
        // concurrent first callers build only one parser.
        if (parser == null) {
          synchronized (RecordingSession.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
    GeneratedMessageLite.registerDefaultInstance(
        RecordingSession.class, instance);
  }

  private static volatile Parser PARSER;
}
