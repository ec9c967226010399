package unnamed

/** The name some callers give the child's call whitelist ([WhitelistChildInteractor]). */
typealias DefinitionProvider = WhitelistChildInteractor
