/*
 * Produces FoodInstanceRequester objects for Dagger. get() builds one with the no-argument
 * constructor, then fills its api client, response parser, food instance mapper and response
 * mapper from four providers, in that order. The api client is assigned directly; the other fields
 * are set through the static methods of FoodInstanceRequester_MembersInjector, so both classes
 * must agree on field names and types.
 */
package velrato.android.common.domain.api.foodinstance.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.common.data.api.ApiClient;
import velrato.android.common.domain.api.foodinstance.response.FoodInstanceApiResponseParser;
import velrato.android.common.domain.api.foodinstance.response.FoodInstanceResponseMapper;
import velrato.android.common.domain.model.foodinstance.FoodInstanceMapper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FoodInstanceRequester_Factory implements Factory<FoodInstanceRequester> {
  /**
   * Each provider is stored as is and asked for a value once per get() call.
   */
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<FoodInstanceApiResponseParser> foodInstanceApiResponseParserProvider;

  private final Provider<FoodInstanceMapper> foodInstanceMapperProvider;

  private final Provider<FoodInstanceResponseMapper> foodInstanceResponseMapperProvider;

  public FoodInstanceRequester_Factory(Provider<ApiClient> apiClientProvider,
      Provider<FoodInstanceApiResponseParser> foodInstanceApiResponseParserProvider,
      Provider<FoodInstanceMapper> foodInstanceMapperProvider,
      Provider<FoodInstanceResponseMapper> foodInstanceResponseMapperProvider) {
    this.apiClientProvider = apiClientProvider;
    this.foodInstanceApiResponseParserProvider = foodInstanceApiResponseParserProvider;
    this.foodInstanceMapperProvider = foodInstanceMapperProvider;
    this.foodInstanceResponseMapperProvider = foodInstanceResponseMapperProvider;
  }

  /**
   * Every call yields a new requester. The constructor runs before any field is set, so it cannot
   * rely on these dependencies. An exception from a provider aborts the build, and the instance is
   * never returned.
   */
  @Override
  public FoodInstanceRequester get() {
    FoodInstanceRequester instance = newInstance();
    // This direct write needs apiClient to be non-private and within this package's reach.
    instance.apiClient = apiClientProvider.get();
    FoodInstanceRequester_MembersInjector.injectFoodInstanceApiResponseParser(instance, foodInstanceApiResponseParserProvider.get());
    FoodInstanceRequester_MembersInjector.injectFoodInstanceMapper(instance, foodInstanceMapperProvider.get());
    FoodInstanceRequester_MembersInjector.injectFoodInstanceResponseMapper(instance, foodInstanceResponseMapperProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, passing the four providers through unchanged.
   */
  public static FoodInstanceRequester_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<FoodInstanceApiResponseParser> foodInstanceApiResponseParserProvider,
      Provider<FoodInstanceMapper> foodInstanceMapperProvider,
      Provider<FoodInstanceResponseMapper> foodInstanceResponseMapperProvider) {
    return new FoodInstanceRequester_Factory(apiClientProvider, foodInstanceApiResponseParserProvider, foodInstanceMapperProvider, foodInstanceResponseMapperProvider);
  }

  /**
   * Returns a requester with no dependencies set, so callers must inject it before use.
   */
  public static FoodInstanceRequester newInstance() {
    return new FoodInstanceRequester();
  }
}
