package time;

/**
 * The time source of the recorders; DEFAULT reads the system clock.
 */
public interface Clock {
  Clock DEFAULT = System::currentTimeMillis;

  long timeMillis();
}
