/*
 * Sets the injected fields of a FoodPlanRequester that already exists. injectMembers pulls one
 * value from each of three providers and writes the API client, the mapper and the Retrofit
 * client, in that order. FoodPlanRequester_Factory also calls the static helpers, so both paths
 * share the same assignment code for the mapper and the Retrofit client.
 */
package velrato.android.common.domain.api.foodplan.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import velrato.android.common.data.api.ApiClient;
import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.model.foodplan.FoodPlanMapper;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FoodPlanRequester_MembersInjector implements MembersInjector<FoodPlanRequester> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<FoodPlanMapper> mapperProvider;

  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  public FoodPlanRequester_MembersInjector(Provider<ApiClient> apiClientProvider,
      Provider<FoodPlanMapper> mapperProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    this.apiClientProvider = apiClientProvider;
    this.mapperProvider = mapperProvider;
    this.retrofitApiClientProvider = retrofitApiClientProvider;
  }

  public static MembersInjector<FoodPlanRequester> create(
      Provider<ApiClient> apiClientProvider,
      Provider<FoodPlanMapper> mapperProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    return new FoodPlanRequester_MembersInjector(apiClientProvider, mapperProvider, retrofitApiClientProvider);
  }

  /**
   * This overwrites whatever the three fields held before, so calling it twice on one instance
   * replaces them with fresh provider results. If a provider throws, the fields after it keep
   * their old values.
   */
  @Override
  public void injectMembers(FoodPlanRequester instance) {
    instance.apiClient = apiClientProvider.get();
    injectMapper(instance, mapperProvider.get());
    injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
  }

  /**
   * The annotation string names the target field by its full path. It has to be kept in step if
   * that field is renamed or moved.
   */
  @InjectedFieldSignature("velrato.android.common.domain.api.foodplan.requester.FoodPlanRequester.mapper")
  public static void injectMapper(FoodPlanRequester instance, FoodPlanMapper mapper) {
    instance.mapper = mapper;
  }

  /**
   * This is a plain assignment with no null check, so a null argument leaves the field null.
   */
  @InjectedFieldSignature("velrato.android.common.domain.api.foodplan.requester.FoodPlanRequester.retrofitApiClient")
  public static void injectRetrofitApiClient(FoodPlanRequester instance,
      RetrofitApiClient retrofitApiClient) {
    instance.retrofitApiClient = retrofitApiClient;
  }
}
