package unnamed

fun createPreferencesModule(): ModuleBuilder = module {
    declarePreferences()
}

private fun ModuleBuilder.declarePreferences() {
    singleOf(::TodoStorage)
}
