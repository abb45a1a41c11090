// Stand-in for the shared default a composition local provides (obfuscated ui.compose.DialogCancelClickListener): one instance.
package ui.compose

object DialogCancelClickListener
