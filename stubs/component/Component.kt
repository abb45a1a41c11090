// Stand-in for the component that ReferrerHelper.get builds from a context, settings and a registry (merged library, not served).
package component

import android.content.Context
import config.Settings
import registry.Registry

class Component(val context: Context, val settings: Settings, val registry: Registry)
