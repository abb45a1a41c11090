// Stand-in for LogRocket's byte decoder (LogRocket not served): bytes to text as UTF-8.
package encoding;

import java.nio.charset.StandardCharsets;

public final class ByteDecoder {
  public static String decode(byte[] bytes) {
    return new String(bytes, StandardCharsets.UTF_8);
  }
}
