// Stand-in for Compose's SaverScope (Compose not served): the scope a Saver saves in.
package saveable

interface SaverScope
