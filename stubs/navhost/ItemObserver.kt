// Stand-in for the Compose NavHost's entry lifecycle observer (navigation-compose not served).
package navhost

import androidx.lifecycle.LifecycleObserver

interface ItemObserver : LifecycleObserver
