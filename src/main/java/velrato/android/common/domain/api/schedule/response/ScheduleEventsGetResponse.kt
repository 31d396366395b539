package velrato.android.common.domain.api.schedule.response

import com.squareup.moshi.JsonClass
import velrato.android.common.domain.api.schedule.jsonmodel.ScheduleEventJsonModelRetroFit
import velrato.android.networking.api.response.GetResponseWithResult

/** The club's schedule events in the API envelope's "result"; a null or absent result parses. */
@JsonClass(generateAdapter = true)
data class ScheduleEventsGetResponse(override var result: List<ScheduleEventJsonModelRetroFit>?) :
    GetResponseWithResult<List<ScheduleEventJsonModelRetroFit>>
