// Stand-in for an R8-merged base class of Optimizely's DecisionReasons (no served name): a list of reason messages.
package app.core;

import java.util.ArrayList;
import java.util.List;

public class OptionsBase {
    public final List values = new ArrayList();
    public final int type;

    public OptionsBase(int type) {
        this.type = type;
    }

    public String format(String format, Object... args) {
        String reason = String.format(format, args);
        values.add(reason);
        return reason;
    }

    public void merge(OptionsBase other) {
        values.addAll(other.values);
    }
}
