package unnamed

/** As AppModule6 binds it (singleOf, no dependencies); no file calls a member of it. */
class AlarmHelper
