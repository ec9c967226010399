package org.nordatra.callscreening.child.whitelist.domain.remote

import unnamed.BaseResponse
import unnamed.Creator
import unnamed.Inclusion
import unnamed.Mapper
import unnamed.Named
import unnamed.Tolerant

@Inclusion(Inclusion.Policy.NON_EMPTY)
@Tolerant(ignoreUnknown = true)
class WhitelistChildCallsCountResponse @Creator constructor(
    delegate: Map<String, Any>
) : BaseResponse<WhitelistChildCallsCountResponse.WhitelistCallsCountResult>(delegate) {

    /**
     * Converts the untyped result into the two counters read from the "blockedCalls" and
     * "receivedCalls" keys.
     */
    override fun handleResult(result: Any): WhitelistCallsCountResult {
        return Mapper().convert(result, WhitelistCallsCountResult::class.java)
    }

    @Tolerant(ignoreUnknown = true)
    class WhitelistCallsCountResult(
        @Named("blockedCalls") val blockedCalls: Int,
        @Named("receivedCalls") val receivedCalls: Int
    )

}
