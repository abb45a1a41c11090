/*
 * Holds one flag decision in final fields: variation key, enabled state, variables, rule and flag
 * keys, user context and reasons. equals compares every field through objectsEqual, hashCode folds
 * them together with multiply-by-31 steps, and toString lists them.
 */
package optimizely.decision;

import com.optimizely.ab.OptimizelyUserContext;

import com.optimizely.ab.optimizelyjson.OptimizelyJSON;

import util.HashHelper;

import java.util.List;

public final class OptimizelyDecision {
    public OptimizelyDecision(String variationKey, boolean enabled, OptimizelyJSON variables, String ruleKey, String flagKey, OptimizelyUserContext userContext, List reasons) {
        this.variationKey = variationKey;
        this.enabled = enabled;
        this.variables = variables;
        this.ruleKey = ruleKey;
        this.flagKey = flagKey;
        this.userContext = userContext;
        this.reasons = reasons;
    }

    public final String variationKey;

    public final boolean enabled;

    public final OptimizelyJSON variables;

    public final String ruleKey;

    public final String flagKey;

    public final OptimizelyUserContext userContext;

    public final List reasons;

    public static boolean objectsEqual(Object first, Object second) {
        // Null-tolerant equality: two nulls match, and a null never equals a non-null value.
        return first == second || first != null && first.equals(second);
    }

    @Override
    public final boolean equals(Object other) {
        if (other != null) {
            Class otherClass = other.getClass();
            // Uses an exact class comparison rather than instanceof.
            if (OptimizelyDecision.class == otherClass) {
                if (other == this) {
                    return true;
                }

                OptimizelyDecision decision = (OptimizelyDecision) other;
                // enabled is boxed to Boolean for objectsEqual, which then compares the values.
                return objectsEqual(variationKey, decision.variationKey) && objectsEqual(enabled, decision.enabled) && objectsEqual(variables, decision.variables) && objectsEqual(ruleKey, decision.ruleKey) && objectsEqual(flagKey, decision.flagKey) && objectsEqual(userContext, decision.userContext) && objectsEqual(reasons, decision.reasons);
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        String key = variationKey;
        // A null key contributes 0. For example, a null variationKey with enabled true gives
        // (0*31+1)*31 = 31.
        int hash = ((key != null ? key.hashCode() : 0) * 31 + (enabled ? 1 : 0)) * 31;
        // Unlike the string keys, variables, userContext and reasons are dereferenced without null
        // checks. hashCode throws NullPointerException if any of them is null.
        int combined = (hash + variables.hashCode()) * 31;
        key = ruleKey;
        // HashHelper.combine receives the running sum times 31, the constant 31 and flagKey. Its
        // result is the base that userContext's hash is added to.
        hash = HashHelper.combine((combined + (key != null ? key.hashCode() : 0)) * 31, 31, this.flagKey);
        combined = (hash + userContext.hashCode()) * 31;
        return combined + reasons.hashCode();
    }

    @Override
    public final String toString() {
        String key = variationKey;
        boolean isEnabled = enabled;
        // enabled appears twice in the output: once after variationKey and again just before
        // reasons.
        return "OptimizelyDecision {" + "variationKey='" + key + "', " + "enabled='" + isEnabled + "', " + "variables='" + variables + "', " + "ruleKey='" + ruleKey + "', " + "flagKey='" + flagKey + "', " + "userContext='" + userContext + "', " + "enabled='" + isEnabled + "', " + "reasons='" + reasons + "'}";
    }

}
