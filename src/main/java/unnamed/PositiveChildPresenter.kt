/*
 * Every attach pushes the block's reward, title and description to the view again; a close click
 * reaches only a view that is currently set.
 */
package unnamed

/** Shows the reward of [block]; the close button hides the popup. */
class PositiveChildPresenter(
    private val block: StarBlock,
    dependency: Dependency,
) : BasePresenter<PositiveChildView>(dependency) {

    override fun onAttach(view: PositiveChildView) {
        view.showReward(block.reward, block.title, block.description)
    }

    fun onCloseClicked() {
        view?.close()
    }
}
