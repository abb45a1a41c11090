// Stand-in for Compose runtime's empty ThreadMap holder (Compose not served): EMPTY, the map with no thread.
package app.threads;

public final class ThreadValues {
    public static final ThreadValueMap EMPTY = new ThreadValueMap(new long[0], new Object[0]);

    private ThreadValues() {
    }
}
