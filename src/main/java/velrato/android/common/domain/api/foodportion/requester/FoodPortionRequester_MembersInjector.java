/*
 * Fills the two injected fields, the API client and the mapper, of a FoodPortionRequester that
 * already exists. The factory reuses the static mapper helper, so both paths assign the mapper the
 * same way.
 */
package velrato.android.common.domain.api.foodportion.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import velrato.android.common.data.api.ApiClient;
import velrato.android.common.domain.model.foodportion.FoodPortionMapper;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FoodPortionRequester_MembersInjector implements MembersInjector<FoodPortionRequester> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<FoodPortionMapper> foodPortionMapperProvider;

  public FoodPortionRequester_MembersInjector(Provider<ApiClient> apiClientProvider,
      Provider<FoodPortionMapper> foodPortionMapperProvider) {
    this.apiClientProvider = apiClientProvider;
    this.foodPortionMapperProvider = foodPortionMapperProvider;
  }

  public static MembersInjector<FoodPortionRequester> create(
      Provider<ApiClient> apiClientProvider,
      Provider<FoodPortionMapper> foodPortionMapperProvider) {
    return new FoodPortionRequester_MembersInjector(apiClientProvider, foodPortionMapperProvider);
  }

  /**
   * The API client provider is read before the mapper provider, the same order the factory uses.
   * Any side effects of those providers therefore happen in a fixed sequence, and a throw from the
   * first leaves the mapper untouched.
   */
  @Override
  public void injectMembers(FoodPortionRequester instance) {
    instance.apiClient = apiClientProvider.get();
    injectFoodPortionMapper(instance, foodPortionMapperProvider.get());
  }

  /**
   * The signature string must name the real field, so renaming foodPortionMapper means changing it
   * here as well.
   */
  @InjectedFieldSignature("velrato.android.common.domain.api.foodportion.requester.FoodPortionRequester.foodPortionMapper")
  public static void injectFoodPortionMapper(FoodPortionRequester instance,
      FoodPortionMapper foodPortionMapper) {
    instance.foodPortionMapper = foodPortionMapper;
  }
}
