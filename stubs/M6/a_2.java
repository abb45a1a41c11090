// Stand-in for the Iterate SDK's auth store (obfuscated M6.a_2): d = the company auth token (from the API key), e = the user's auth token.
package M6;

public final class a_2 {
    public String d;
    public String e;
}
