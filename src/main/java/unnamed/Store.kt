package unnamed

/** A backend API that StorageModule builds on the app's base URL; no file calls a method of it. */
interface Store
