package unnamed

fun createAppModule(): ModuleBuilder {
    return module {
        registerDefinitions()
    }
}
private fun ModuleBuilder.registerDefinitions() {
    viewModel {
        // Each get() is resolved by type, so the definitions must cover every constructor
        // parameter.
        ConnectionViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    viewModel {
        StoreViewModel(
            get(),
            get(),
            get(),
            get()
        )
    }

    // Factory gives a new instance on every request.
    factory { PermissionChecker3(get()) }
}
