// Stand-in for the Branch SDK's Branch instance (obfuscated r7.d_2), with no server: a session's referring parameters are the query parameters of
// the link that opened the activity (the session builder's d, else the activity's intent data), with +clicked_branch_link and +is_first_session;
// the first session's are kept in SharedPreferences as the install parameters. A second start without reinit gets error -118, as in Branch.
package r7;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import io.branch.referral.Branch;

import org.json.JSONException;
import org.json.JSONObject;

public final class d_2 {
    private static d_2 instance;

    private final Context context;
    /** The Branch preferences: x(key) reads a kept value. */
    public final PrefHelper b_3;
    private JSONObject latestParams = new JSONObject();
    private boolean initialized;

    private d_2(Context context) {
        this.context = context;
        b_3 = new PrefHelper(context.getSharedPreferences("branch_referral_shared_pref", Context.MODE_PRIVATE));
    }

    /** One instance per application: a new one (as in tests) starts afresh. */
    public static synchronized d_2 getAutoInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new d_2(context.getApplicationContext());
        }
        return instance;
    }

    /** getInstance */
    public static synchronized d_2 i() {
        return instance;
    }

    /** sessionBuilder */
    public static InitSessionBuilder r(Activity activity) {
        return new InitSessionBuilder(activity);
    }

    /** stringToJson: a kept JSON text, or an empty object */
    public static JSONObject g(String json) {
        try {
            return new JSONObject(json == null || json.isEmpty() ? "{}" : json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** getLatestReferringParams */
    public JSONObject j() {
        return latestParams;
    }

    private synchronized void initSession(InitSessionBuilder session) {
        if (initialized && !session.b) {
            session.finish(null, new g_2("Session initialization already happened. To force a new session, reinitialize it.", -118));
            return;
        }
        Uri link = session.d != null ? session.d : session.activity.getIntent() == null ? null : session.activity.getIntent().getData();
        String installParams = b_3.x("bnc_install_params");
        JSONObject params = new JSONObject();
        try {
            String query = link == null ? null : link.getEncodedQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                int eq = pair.indexOf('=');
                params.put(Uri.decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : Uri.decode(pair.substring(eq + 1)));
            }
            params.put("+clicked_branch_link", link != null);
            params.put("+is_first_session", installParams == null);
        } catch (JSONException e) {
            session.finish(null, new g_2(e.getMessage(), -104));
            return;
        }
        if (installParams == null) {
            b_3.prefs.edit().putString("bnc_install_params", params.toString()).apply();
        }
        latestParams = params;
        initialized = true;
        if (Branch.logging) {
            Log.d("BranchSDK", "session " + params);
        }
        session.finish(params, null);
    }

    public static final class PrefHelper {
        final SharedPreferences prefs;

        PrefHelper(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public String x(String key) {
            return prefs.getString(key, null);
        }
    }

    public static final class InitSessionBuilder {
        private final Activity activity;
        /** the listener */
        public c_2 c;
        /** reinitialize the session */
        public boolean b;
        /** the link that opened the activity */
        public Uri d;

        InitSessionBuilder(Activity activity) {
            this.activity = activity;
        }

        /** init */
        public void a() {
            d_2 branch = i();
            if (branch == null) {
                finish(null, new g_2("Branch is not initialized: call Branch.getAutoInstance first.", -109));
            } else {
                branch.initSession(this);
            }
        }

        private void finish(JSONObject params, g_2 error) {
            if (c != null) {
                c.a(params, error);
            }
        }
    }
}
