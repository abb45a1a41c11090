// Stand-in for a merged library's list section (obfuscated): the adapter its items are submitted to.
package feed

import androidx.recyclerview.widget.ListAdapter

class FeedSection(val adapter: ListAdapter<Any?, *>)
