/*
 * Lazily builds one Retrofit instance and, from it, one proxy for each API service interface;
 * nothing is created until first use. Every proxy sends through ApiHttpClient's shared OkHttp
 * client, so all of them share its timeouts and Authorization interceptor.
 */
package velrato.android.common.data.api

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import velrato.android.common.data.api.service.ActivityApi
import velrato.android.common.data.api.service.CommentApi
import velrato.android.common.data.api.service.FoodBarcodeApi
import velrato.android.common.data.api.service.GroupApi
import velrato.android.common.data.api.service.ImageSearchApi
import velrato.android.common.data.api.service.MappingApi
import velrato.android.common.data.api.service.MessageApi
import velrato.android.common.data.api.service.ScheduleApi
import velrato.android.common.data.api.service.SocialUpdateApi
import velrato.android.common.data.api.service.UserCompactApi
import velrato.android.common.data.api.service.UserPrivacyApi
import velrato.android.common.data.api.service.UserProfileApi
import javax.inject.Inject

/** Retrofit over the shared OkHttp client, reading JSON with Moshi: the generated adapters where they exist, else by reflection. */
class RetrofitApiClient @Inject constructor() {

    /**
     * Public, and the same instance that Retrofit's Moshi converter reads with.
     */
    val moshi: Moshi by lazy { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }

    /**
     * The base URL is read once, on first access, so a later ApiSettings.setBaseUrl does not reach
     * this instance or any proxy already created.
     */
    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(ApiSettings.getBaseUrl())
            .client(ApiHttpClient.okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    /**
     * Each proxy is created on first access and then reused; creating one also builds retrofit if
     * that has not happened yet.
     */
    val groupApi: GroupApi by lazy { retrofit.create(GroupApi::class.java) }
    val commentApi: CommentApi by lazy { retrofit.create(CommentApi::class.java) }
    val userCompactApi: UserCompactApi by lazy { retrofit.create(UserCompactApi::class.java) }
    val messageApi: MessageApi by lazy { retrofit.create(MessageApi::class.java) }
    val socialUpdateApi: SocialUpdateApi by lazy { retrofit.create(SocialUpdateApi::class.java) }
    val mappingApi: MappingApi by lazy { retrofit.create(MappingApi::class.java) }

    val foodBarcodeApi: FoodBarcodeApi by lazy { retrofit.create(FoodBarcodeApi::class.java) }

    val userProfileApi: UserProfileApi by lazy { retrofit.create(UserProfileApi::class.java) }

    val scheduleApi: ScheduleApi by lazy { retrofit.create(ScheduleApi::class.java) }

    /**
     * Service paths such as v1/activity in ActivityApi are relative, so they resolve against the
     * base URL and carry their own version segment.
     */
    val activityApi: ActivityApi by lazy { retrofit.create(ActivityApi::class.java) }

    val imageSearchApi: ImageSearchApi by lazy { retrofit.create(ImageSearchApi::class.java) }

    val userPrivacyApi: UserPrivacyApi by lazy { retrofit.create(UserPrivacyApi::class.java) }
}
