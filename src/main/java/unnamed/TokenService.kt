package unnamed

/** The service that passes new user tokens to the app's [TokenConsumer] (no member is called yet). */
interface TokenService

class TokenServiceImpl(private val tokenConsumer: TokenConsumer) : TokenService
