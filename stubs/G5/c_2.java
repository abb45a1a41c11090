// Stand-in for the Iterate SDK's Iterate object (obfuscated G5.c_2): a = repository, b = API key, both set by init (G5.a_2); e = sendEvent,
// kept by the repository. With no survey server there is no survey for an event, so none is shown in the fragment manager.
package G5;

import androidx.fragment.app.FragmentManager;

import java.util.Map;

public final class c_2 {
    public static volatile V6.g_2 a;
    public static volatile String b;

    private c_2() {
    }

    public static void e(String eventName, FragmentManager fragmentManager, Map<String, Object> responseProperties) {
        V6.g_2 repository = a;
        // An event sent before init has finished has no repository to go to.
        if (repository != null) {
            repository.sendEvent(eventName, responseProperties);
        }
    }
}
