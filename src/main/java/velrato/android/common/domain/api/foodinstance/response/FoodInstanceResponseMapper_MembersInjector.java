/*
 * Sets the two dependency fields of an existing FoodInstanceResponseMapper. injectMembers takes
 * one value from the parser provider and one from the food instance mapper provider and stores
 * them in that order. Each static inject method writes a single field.
 * FoodInstanceResponseMapper_Factory uses the same methods, so both classes depend on these field
 * names and types.
 */
package velrato.android.common.domain.api.foodinstance.response;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import velrato.android.common.domain.model.foodinstance.FoodInstanceMapper;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FoodInstanceResponseMapper_MembersInjector implements MembersInjector<FoodInstanceResponseMapper> {
  /**
   * Only stored here; each provider is resolved once per injectMembers call.
   */
  private final Provider<FoodInstanceApiResponseParser> apiResponseParserProvider;

  private final Provider<FoodInstanceMapper> foodInstanceMapperProvider;

  public FoodInstanceResponseMapper_MembersInjector(
      Provider<FoodInstanceApiResponseParser> apiResponseParserProvider,
      Provider<FoodInstanceMapper> foodInstanceMapperProvider) {
    this.apiResponseParserProvider = apiResponseParserProvider;
    this.foodInstanceMapperProvider = foodInstanceMapperProvider;
  }

  public static MembersInjector<FoodInstanceResponseMapper> create(
      Provider<FoodInstanceApiResponseParser> apiResponseParserProvider,
      Provider<FoodInstanceMapper> foodInstanceMapperProvider) {
    return new FoodInstanceResponseMapper_MembersInjector(apiResponseParserProvider, foodInstanceMapperProvider);
  }

  /**
   * Replaces any existing values. If the parser provider throws, neither field changes, because
   * its value is fetched before any write; if the mapper provider throws, only the parser has been
   * set.
   */
  @Override
  public void injectMembers(FoodInstanceResponseMapper instance) {
    injectApiResponseParser(instance, apiResponseParserProvider.get());
    injectFoodInstanceMapper(instance, foodInstanceMapperProvider.get());
  }

  /**
   * A direct field write with no null check, so the field must be visible to this package.
   */
  @InjectedFieldSignature("velrato.android.common.domain.api.foodinstance.response.FoodInstanceResponseMapper.apiResponseParser")
  public static void injectApiResponseParser(FoodInstanceResponseMapper instance,
      FoodInstanceApiResponseParser apiResponseParser) {
    instance.apiResponseParser = apiResponseParser;
  }

  @InjectedFieldSignature("velrato.android.common.domain.api.foodinstance.response.FoodInstanceResponseMapper.foodInstanceMapper")
  public static void injectFoodInstanceMapper(FoodInstanceResponseMapper instance,
      FoodInstanceMapper foodInstanceMapper) {
    instance.foodInstanceMapper = foodInstanceMapper;
  }
}
