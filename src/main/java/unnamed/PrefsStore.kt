package unnamed

/** The app's preferences store under the name some callers use. */
typealias PrefsStore = PreferencesStore
