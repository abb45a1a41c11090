/*
 * Enumerates five decision options; DecisionOptions.fromOptions checks a list of them for
 * INCLUDE_REASONS.
 */
package optimizely.decision;

public enum DecideOption {
    DISABLE_DECISION_EVENT,

    ENABLED_FLAGS_ONLY,

    IGNORE_USER_PROFILE_SERVICE,

    INCLUDE_REASONS,

    EXCLUDE_VARIABLES;
}
