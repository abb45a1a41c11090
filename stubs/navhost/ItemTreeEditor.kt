// Stand-in for Navigation's DialogNavigator (navigation-compose not served).
package navhost

interface ItemTreeEditor
