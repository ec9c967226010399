package unnamed

/** A story card shown on the home above the tasks. */
class StoryBlock(val text: String)
