// Stand-in for the monitoring SDK's BatchId, which is not on the build's class path.
package storage

data class BatchId(val id: String)
