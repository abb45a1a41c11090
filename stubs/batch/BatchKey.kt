// Stand-in for LogRocket's batch key (alias name batch.BatchKey): the recording and the batch's number in it.
package batch

import com.logrocket.core.z_2

class BatchKey(recording: z_2?, @JvmField val number: Int)
