// Stand-in for the settings object ReferrerHelper.get passes to Component (merged library, not served).
package config

class Settings(val kind: Int)
