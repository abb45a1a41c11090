// Stand-in for the Branch SDK's error (BranchError, obfuscated r7.g_2): a = message, b = error code.
package r7;

public final class g_2 {
    public final String a;
    public final int b;

    public g_2(String message, int code) {
        this.a = message;
        this.b = code;
    }
}
