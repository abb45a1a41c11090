// Stand-in for Compose runtime's MutableState (Compose not served, obfuscated name): a value read and written (Java, so Kotlin callers may use getValue() or .value).
package P;

public interface s0_2 {
    Object getValue();

    void setValue(Object value);
}
