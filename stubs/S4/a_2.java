// Stand-in for Crashlytics' StackTraceTrimmingStrategy (obfuscated name S4.a_2): trims a stack trace.
package S4;

public interface a_2 {
    StackTraceElement[] m(StackTraceElement[] stackTrace);
}
