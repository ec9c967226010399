/*
 * Turns a path-data string into a generic outline: each createOutline call builds a fresh shape,
 * resets it, parses the data at the requested size, and closes it.
 */
package unnamed

class PathOutline(private val pathData: String) : PathProvider {

    private fun createPath(size: Long): PathBuilder {
        return createShape().apply {
            reset()
            PathParser.parse(pathData = pathData, size = size, target = this)
            close()
        }
    }

    override fun createOutline(size: Long, layoutDirection: LayoutDirection, density: Density): Outline.Generic {
        return Outline.Generic(path = createPath(size = size))
    }
}
