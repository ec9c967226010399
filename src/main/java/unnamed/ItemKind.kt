package unnamed

/**
 * ItemKind — kind of an item: a goal or a task.
 */
private enum class ItemKind {
    /**
     * Declaration order sets the ordinals: GOAL is 0, TASK is 1.
     */
    GOAL,
    TASK;
}
