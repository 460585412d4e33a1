// Stand-in for the monitoring SDK's Scheduler, which is not on the build's class path.
package upload

interface Scheduler {
    fun schedule()

    fun stop()
}
