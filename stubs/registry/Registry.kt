// Stand-in for the registry ReferrerHelper.get passes to Component (merged library, not served).
package registry

class Registry
