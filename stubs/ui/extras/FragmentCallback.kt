// Stand-in for AndroidX lifecycle's CreationExtras.Key (lifecycle 2.5, not served): the typed key of an entry.
package ui.extras

interface FragmentCallback<T>
