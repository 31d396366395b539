/*
 * Builds ready-to-use FoodDefinitionRequester objects for Dagger. get() calls the no-argument
 * constructor, then takes one value from each of four providers and writes them into the new
 * object before returning it. The api client is written straight to its field, while the mapper,
 * user details and Retrofit client go through the static setters of
 * FoodDefinitionRequester_MembersInjector, so both classes must agree on those fields.
 */
package velrato.android.common.domain.api.fooddefinition.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.common.data.api.ApiClient;
import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.model.fooddefinition.FoodDefinitionMapper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FoodDefinitionRequester_Factory implements Factory<FoodDefinitionRequester> {
  /**
   * The providers are only stored here; each is asked for a value once per get() call, never at
   * construction.
   */
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<FoodDefinitionMapper> foodDefinitionMapperProvider;

  private final Provider<UserDetails> userDetailsProvider;

  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  public FoodDefinitionRequester_Factory(Provider<ApiClient> apiClientProvider,
      Provider<FoodDefinitionMapper> foodDefinitionMapperProvider,
      Provider<UserDetails> userDetailsProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    this.apiClientProvider = apiClientProvider;
    this.foodDefinitionMapperProvider = foodDefinitionMapperProvider;
    this.userDetailsProvider = userDetailsProvider;
    this.retrofitApiClientProvider = retrofitApiClientProvider;
  }

  /**
   * Each call returns a fresh requester and asks every provider again, so whether two requesters
   * share a dependency depends on how that provider is bound. If a provider throws, the
   * half-filled object is dropped and the exception propagates.
   */
  @Override
  public FoodDefinitionRequester get() {
    FoodDefinitionRequester instance = newInstance();
    // Because this is a direct field write, apiClient must stay non-private and reachable from
    // this package.
    instance.apiClient = apiClientProvider.get();
    FoodDefinitionRequester_MembersInjector.injectFoodDefinitionMapper(instance, foodDefinitionMapperProvider.get());
    FoodDefinitionRequester_MembersInjector.injectUserDetails(instance, userDetailsProvider.get());
    FoodDefinitionRequester_MembersInjector.injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
    return instance;
  }

  public static FoodDefinitionRequester_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<FoodDefinitionMapper> foodDefinitionMapperProvider,
      Provider<UserDetails> userDetailsProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    return new FoodDefinitionRequester_Factory(apiClientProvider, foodDefinitionMapperProvider, userDetailsProvider, retrofitApiClientProvider);
  }

  /**
   * Only constructs the object: the returned requester has all four dependency fields unset until
   * something injects them.
   */
  public static FoodDefinitionRequester newInstance() {
    return new FoodDefinitionRequester();
  }
}
