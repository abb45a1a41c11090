// Stand-in for the Compose UI configuration listener (Compose not served): component callbacks registered on the application.
package platform

import android.content.ComponentCallbacks

interface ConfigurationCallbacks : ComponentCallbacks
