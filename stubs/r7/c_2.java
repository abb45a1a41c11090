// Stand-in for the Branch SDK's session listener (BranchReferralInitListener, obfuscated r7.c_2).
package r7;

import org.json.JSONObject;

public interface c_2 {
    void a(JSONObject referringParams, g_2 error);
}
