// Stand-in for a merged library's list update helper (obfuscated): submits a new item list to a ListAdapter.
package listing

import androidx.recyclerview.widget.ListAdapter

object ListUpdates {
    @JvmStatic
    fun submit(adapter: ListAdapter<Any?, *>, items: List<*>) {
        adapter.submitList(items)
    }
}
