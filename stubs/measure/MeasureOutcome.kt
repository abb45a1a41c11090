// Stand-in for Compose's MeasureResult (obfuscated name).
package measure

interface MeasureOutcome
