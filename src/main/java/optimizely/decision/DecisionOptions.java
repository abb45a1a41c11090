/*
 * Subclass of OptionsBase whose static fromOptions picks the concrete options type from a
 * DecideOption list.
 */
package optimizely.decision;

import app.core.OptionsBase;

import java.util.ArrayList;
import java.util.List;

public final class DecisionOptions extends OptionsBase {
    public static OptionsBase fromOptions(List list) {
        // A null list, or one containing INCLUDE_REASONS, yields a plain OptionsBase. Any other
        // list, including an empty one, yields a DecisionOptions; both are built with 7.
        return list == null || list.contains(DecideOption.INCLUDE_REASONS) ? new OptionsBase(7) : new DecisionOptions(7);
    }

    @Override
    public final String format(String format, Object... args) {
        return String.format(format, args);
    }

    @Override
    public final void merge(OptionsBase other) {
        ((ArrayList) values).addAll((ArrayList) other.values);
    }

    public DecisionOptions(int flags) {
        super(flags);
    }
}
