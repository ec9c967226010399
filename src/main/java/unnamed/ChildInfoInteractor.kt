package unnamed

/** The child's account details (the anti-removal provider gets it; no member is called yet). */
interface ChildInfoInteractor
