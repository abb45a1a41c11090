/*
 * Pairs any value with the OptionsBase instance that goes with it, in two final fields.
 */
package optimizely.decision;

import app.core.OptionsBase;

public final class ValueWithOptions {
    public final Object value;

    public ValueWithOptions(Object value, OptionsBase options) {
        this.value = value;
        this.options = options;
    }

    public final OptionsBase options;

}
