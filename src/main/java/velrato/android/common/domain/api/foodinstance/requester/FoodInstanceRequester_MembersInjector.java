/*
 * Injects dependencies into a FoodInstanceRequester that already exists. injectMembers asks each
 * of its four providers for one value and stores them in a fixed order: api client, response
 * parser, food instance mapper, response mapper. Each of the three static inject methods writes
 * exactly one field. FoodInstanceRequester_Factory calls the same methods when it builds a
 * requester itself, repeating the same sequence, so the two sequences should change together.
 */
package velrato.android.common.domain.api.foodinstance.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import velrato.android.common.data.api.ApiClient;
import velrato.android.common.domain.api.foodinstance.response.FoodInstanceApiResponseParser;
import velrato.android.common.domain.api.foodinstance.response.FoodInstanceResponseMapper;
import velrato.android.common.domain.model.foodinstance.FoodInstanceMapper;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FoodInstanceRequester_MembersInjector implements MembersInjector<FoodInstanceRequester> {
  /**
   * Kept unresolved, so each injectMembers call asks these providers afresh. Whether repeated
   * injections store the same objects depends on how the providers are bound.
   */
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<FoodInstanceApiResponseParser> foodInstanceApiResponseParserProvider;

  private final Provider<FoodInstanceMapper> foodInstanceMapperProvider;

  private final Provider<FoodInstanceResponseMapper> foodInstanceResponseMapperProvider;

  public FoodInstanceRequester_MembersInjector(Provider<ApiClient> apiClientProvider,
      Provider<FoodInstanceApiResponseParser> foodInstanceApiResponseParserProvider,
      Provider<FoodInstanceMapper> foodInstanceMapperProvider,
      Provider<FoodInstanceResponseMapper> foodInstanceResponseMapperProvider) {
    this.apiClientProvider = apiClientProvider;
    this.foodInstanceApiResponseParserProvider = foodInstanceApiResponseParserProvider;
    this.foodInstanceMapperProvider = foodInstanceMapperProvider;
    this.foodInstanceResponseMapperProvider = foodInstanceResponseMapperProvider;
  }

  /**
   * Wraps the constructor, passing the four providers on in the order of the constructor's
   * parameters.
   */
  public static MembersInjector<FoodInstanceRequester> create(
      Provider<ApiClient> apiClientProvider,
      Provider<FoodInstanceApiResponseParser> foodInstanceApiResponseParserProvider,
      Provider<FoodInstanceMapper> foodInstanceMapperProvider,
      Provider<FoodInstanceResponseMapper> foodInstanceResponseMapperProvider) {
    return new FoodInstanceRequester_MembersInjector(apiClientProvider, foodInstanceApiResponseParserProvider, foodInstanceMapperProvider, foodInstanceResponseMapperProvider);
  }

  /**
   * Each call replaces whatever the fields held before. A provider that throws stops the sequence,
   * leaving earlier fields set and later ones untouched.
   */
  @Override
  public void injectMembers(FoodInstanceRequester instance) {
    // No static setter exists for apiClient, so it is assigned directly, and renaming or hiding
    // that field breaks this line.
    instance.apiClient = apiClientProvider.get();
    injectFoodInstanceApiResponseParser(instance, foodInstanceApiResponseParserProvider.get());
    injectFoodInstanceMapper(instance, foodInstanceMapperProvider.get());
    injectFoodInstanceResponseMapper(instance, foodInstanceResponseMapperProvider.get());
  }

  /**
   * The annotation names the field this method writes. The value is stored as given, with no null
   * check.
   */
  @InjectedFieldSignature("velrato.android.common.domain.api.foodinstance.requester.FoodInstanceRequester.foodInstanceApiResponseParser")
  public static void injectFoodInstanceApiResponseParser(FoodInstanceRequester instance,
      FoodInstanceApiResponseParser foodInstanceApiResponseParser) {
    instance.foodInstanceApiResponseParser = foodInstanceApiResponseParser;
  }

  /**
   * The factory also calls this, right after it sets the response parser.
   */
  @InjectedFieldSignature("velrato.android.common.domain.api.foodinstance.requester.FoodInstanceRequester.foodInstanceMapper")
  public static void injectFoodInstanceMapper(FoodInstanceRequester instance,
      FoodInstanceMapper foodInstanceMapper) {
    instance.foodInstanceMapper = foodInstanceMapper;
  }

  /**
   * This is the last field set, both here and in the factory's get().
   */
  @InjectedFieldSignature("velrato.android.common.domain.api.foodinstance.requester.FoodInstanceRequester.foodInstanceResponseMapper")
  public static void injectFoodInstanceResponseMapper(FoodInstanceRequester instance,
      FoodInstanceResponseMapper foodInstanceResponseMapper) {
    instance.foodInstanceResponseMapper = foodInstanceResponseMapper;
  }
}
