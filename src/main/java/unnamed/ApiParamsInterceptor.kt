package unnamed

class ApiParamsInterceptor(
    private val apiParamsProvider: RequestParamsSource,
) : lG0 {

    override fun a(chain: lG0.a): JQ1 {
        var request = chain.k()
        val builder = request.k().k()
        // only parameters the request does not carry yet are added
        apiParamsProvider.getParams().forEach {
            // A provider value never replaces a parameter the request already has.
            if (request.k().q(it.key) == null) {
                builder.b(it.key, it.value)
            }
        }

        // The request is rebuilt from the updated builder before it is passed down the chain.
        request = request.i()
            .j(builder.c())
            .b()

        return chain.a(request)
    }
}
