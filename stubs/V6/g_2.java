// Stand-in for the Iterate SDK's repository (obfuscated V6.g_2), with no survey server: e = auth store, g = user preferences store,
// A(apiKey) sets the company token; events keeps each event sent, with its properties.
package V6;

import android.content.Context;

import java.util.AbstractMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class g_2 {
    public final M6.a_2 e = new M6.a_2();
    public final M6.c_2 g;
    public final List<Map.Entry<String, Map<String, Object>>> events = new CopyOnWriteArrayList<>();

    public g_2(Context context) {
        g = new M6.c_2(context);
    }

    public void A(String apiKey) {
        e.d = apiKey;
    }

    public void sendEvent(String name, Map<String, Object> properties) {
        events.add(new AbstractMap.SimpleEntry<>(name, properties));
    }
}
