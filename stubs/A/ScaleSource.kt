// Stand-in for the Compose state a scale spec reads its base from (Compose not served): the provider of the base value.
package A

class ScaleSource(var provider: Any?)
