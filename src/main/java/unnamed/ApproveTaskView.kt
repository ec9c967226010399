package unnamed

/** The popup listing the child's done tasks that wait for the parent's approval. */
interface ApproveTaskView : Lifecycle {
    fun showTasksCount(taskSize: Int)
    fun showError(error: String)
    fun showItems(items: List<RewardInfo>)
    fun setLoading(isShow: Boolean)
}
