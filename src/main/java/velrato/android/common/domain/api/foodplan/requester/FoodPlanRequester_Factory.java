/*
 * Builds a FoodPlanRequester for Dagger. get() calls the no-argument constructor and then fills
 * three fields: the API client, the mapper and the Retrofit client, each from its own Provider.
 * Injection happens only after construction, so the constructor cannot rely on any of those
 * fields.
 */
package velrato.android.common.domain.api.foodplan.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.common.data.api.ApiClient;
import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.model.foodplan.FoodPlanMapper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FoodPlanRequester_Factory implements Factory<FoodPlanRequester> {
  /**
   * get() reads each of the three providers once per call. Whether the same object comes back each
   * time depends on the provider's own scoping.
   */
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<FoodPlanMapper> mapperProvider;

  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  public FoodPlanRequester_Factory(Provider<ApiClient> apiClientProvider,
      Provider<FoodPlanMapper> mapperProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    this.apiClientProvider = apiClientProvider;
    this.mapperProvider = mapperProvider;
    this.retrofitApiClientProvider = retrofitApiClientProvider;
  }

  @Override
  public FoodPlanRequester get() {
    FoodPlanRequester instance = newInstance();
    // apiClient is written directly rather than through a static helper, so this field must not be
    // private and must stay reachable from this package.
    instance.apiClient = apiClientProvider.get();
    FoodPlanRequester_MembersInjector.injectMapper(instance, mapperProvider.get());
    FoodPlanRequester_MembersInjector.injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
    return instance;
  }

  public static FoodPlanRequester_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<FoodPlanMapper> mapperProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    return new FoodPlanRequester_Factory(apiClientProvider, mapperProvider, retrofitApiClientProvider);
  }

  public static FoodPlanRequester newInstance() {
    return new FoodPlanRequester();
  }
}
