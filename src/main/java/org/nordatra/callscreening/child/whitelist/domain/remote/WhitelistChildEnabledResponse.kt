package org.nordatra.callscreening.child.whitelist.domain.remote

import unnamed.BaseResponse
import unnamed.Creator
import unnamed.Inclusion
import unnamed.Mapper
import unnamed.Named
import unnamed.Tolerant

@Inclusion(Inclusion.Policy.NON_EMPTY)
@Tolerant(ignoreUnknown = true)
class WhitelistChildEnabledResponse @Creator constructor(
    delegate: Map<String, Any>
) : BaseResponse<Boolean>(delegate) {

    /**
     * Only the isEnabled flag leaves this class, so callers receive a plain Boolean and the
     * wrapper can stay private.
     */
    override fun handleResult(result: Any): Boolean {
        return Mapper().convert(result, WhitelistEnabledResult::class.java).isEnabled
    }

    @Tolerant(ignoreUnknown = true)
    private class WhitelistEnabledResult(
        @Named("isEnabled") val isEnabled: Boolean
    )
}
