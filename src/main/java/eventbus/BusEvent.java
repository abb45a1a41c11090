package eventbus;

/**
 * An event without payload; RecordVideoActivity subscribes to it and ignores it.
 */
public class BusEvent {
}
