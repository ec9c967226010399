/*
 * Task that runs its wrapped Runnable and passes the submission time and the flag to its
 * superclass.
 */
package unnamed

internal class ScheduledTask(
    @JvmField val block: Runnable,
    submissionTime: Long,
    taskContext: Boolean
) : eh2(submissionTime, taskContext) {
    override fun run() = block.run()
    override fun toString(): String {
        return "Task[${bS.a(block)}@${bS.b(block)}, $a, ${Yh2.a(b)}]"
    }
}
