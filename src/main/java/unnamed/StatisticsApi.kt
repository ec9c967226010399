package unnamed

import org.nordatra.base.network.BaseBooleanResponse

interface StatisticsApi {

    /**
     * The path fixes method=app.setNewStatistic in the query string.
     */
    @aq1("/app/setNewStatistic?method=app.setNewStatistic")
    @en0
    fun setNewStatistic(
        @Ef0("data") data: String,
        @fH1("time") time: Long,
        @fH1("tz") tz: String,
    ): y42<BaseBooleanResponse>

}
