/*
 * Fills the dependency fields of a FoodDefinitionRequester that already exists. injectMembers
 * takes one value from each of the four providers given at construction and writes them in a fixed
 * order: api client, food definition mapper, user details, Retrofit client. Each static inject
 * method sets a single field, and FoodDefinitionRequester_Factory calls the same methods, so a
 * change to a field's name or type touches both classes.
 */
package velrato.android.common.domain.api.fooddefinition.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import velrato.android.common.data.api.ApiClient;
import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.model.fooddefinition.FoodDefinitionMapper;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FoodDefinitionRequester_MembersInjector implements MembersInjector<FoodDefinitionRequester> {
  /**
   * Stored unresolved; nothing is looked up until injectMembers runs.
   */
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<FoodDefinitionMapper> foodDefinitionMapperProvider;

  private final Provider<UserDetails> userDetailsProvider;

  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  public FoodDefinitionRequester_MembersInjector(Provider<ApiClient> apiClientProvider,
      Provider<FoodDefinitionMapper> foodDefinitionMapperProvider,
      Provider<UserDetails> userDetailsProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    this.apiClientProvider = apiClientProvider;
    this.foodDefinitionMapperProvider = foodDefinitionMapperProvider;
    this.userDetailsProvider = userDetailsProvider;
    this.retrofitApiClientProvider = retrofitApiClientProvider;
  }

  /**
   * Gives the same result as the constructor, from a static entry point.
   */
  public static MembersInjector<FoodDefinitionRequester> create(
      Provider<ApiClient> apiClientProvider,
      Provider<FoodDefinitionMapper> foodDefinitionMapperProvider,
      Provider<UserDetails> userDetailsProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    return new FoodDefinitionRequester_MembersInjector(apiClientProvider, foodDefinitionMapperProvider, userDetailsProvider, retrofitApiClientProvider);
  }

  /**
   * Overwrites any value already in these fields. If a provider throws midway, the fields set
   * before the failure keep their new values and the later ones stay as they were.
   */
  @Override
  public void injectMembers(FoodDefinitionRequester instance) {
    // Unlike the other three fields, apiClient has no static setter here, so it is written
    // directly, and the field must stay reachable from this package.
    instance.apiClient = apiClientProvider.get();
    injectFoodDefinitionMapper(instance, foodDefinitionMapperProvider.get());
    injectUserDetails(instance, userDetailsProvider.get());
    injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
  }

  /**
   * The annotation records the fully qualified field this method writes. The method does no null
   * check and stores whatever it is given.
   */
  @InjectedFieldSignature("velrato.android.common.domain.api.fooddefinition.requester.FoodDefinitionRequester.foodDefinitionMapper")
  public static void injectFoodDefinitionMapper(FoodDefinitionRequester instance,
      FoodDefinitionMapper foodDefinitionMapper) {
    instance.foodDefinitionMapper = foodDefinitionMapper;
  }

  @InjectedFieldSignature("velrato.android.common.domain.api.fooddefinition.requester.FoodDefinitionRequester.userDetails")
  public static void injectUserDetails(FoodDefinitionRequester instance, UserDetails userDetails) {
    instance.userDetails = userDetails;
  }

  @InjectedFieldSignature("velrato.android.common.domain.api.fooddefinition.requester.FoodDefinitionRequester.retrofitApiClient")
  public static void injectRetrofitApiClient(FoodDefinitionRequester instance,
      RetrofitApiClient retrofitApiClient) {
    instance.retrofitApiClient = retrofitApiClient;
  }
}
