// Stand-in for Timber's planted-tree array (Timber.treeArray, private in Timber): the trees ReferrerHelper's Forest calls.
package logging

import app.install.ReferrerHelper

object LogTrees {
    @JvmField
    var trees: Array<ReferrerHelper> = emptyArray()
}
