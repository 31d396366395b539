/*
 * Creates FoodInstanceResponseMapper objects for Dagger. get() calls the no-argument constructor,
 * then sets the api response parser and the food instance mapper, in that order, through the
 * static methods of FoodInstanceResponseMapper_MembersInjector. It returns the object only after
 * both fields are set.
 */
package velrato.android.common.domain.api.foodinstance.response;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.common.domain.model.foodinstance.FoodInstanceMapper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FoodInstanceResponseMapper_Factory implements Factory<FoodInstanceResponseMapper> {
  private final Provider<FoodInstanceApiResponseParser> apiResponseParserProvider;

  private final Provider<FoodInstanceMapper> foodInstanceMapperProvider;

  public FoodInstanceResponseMapper_Factory(
      Provider<FoodInstanceApiResponseParser> apiResponseParserProvider,
      Provider<FoodInstanceMapper> foodInstanceMapperProvider) {
    this.apiResponseParserProvider = apiResponseParserProvider;
    this.foodInstanceMapperProvider = foodInstanceMapperProvider;
  }

  /**
   * Returns a fresh mapper on each call. If either provider throws, no mapper is returned.
   */
  @Override
  public FoodInstanceResponseMapper get() {
    FoodInstanceResponseMapper instance = newInstance();
    FoodInstanceResponseMapper_MembersInjector.injectApiResponseParser(instance, apiResponseParserProvider.get());
    FoodInstanceResponseMapper_MembersInjector.injectFoodInstanceMapper(instance, foodInstanceMapperProvider.get());
    return instance;
  }

  public static FoodInstanceResponseMapper_Factory create(
      Provider<FoodInstanceApiResponseParser> apiResponseParserProvider,
      Provider<FoodInstanceMapper> foodInstanceMapperProvider) {
    return new FoodInstanceResponseMapper_Factory(apiResponseParserProvider, foodInstanceMapperProvider);
  }

  /**
   * Gives back a mapper whose parser and mapper fields are not yet set.
   */
  public static FoodInstanceResponseMapper newInstance() {
    return new FoodInstanceResponseMapper();
  }
}
