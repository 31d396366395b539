/*
 * Creates a FoodPortionRequester through its no-argument constructor, then sets its API client
 * directly and its mapper through FoodPortionRequester_MembersInjector. Each get() call builds a
 * new instance and asks each provider once.
 */
package velrato.android.common.domain.api.foodportion.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.common.data.api.ApiClient;
import velrato.android.common.domain.model.foodportion.FoodPortionMapper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FoodPortionRequester_Factory implements Factory<FoodPortionRequester> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<FoodPortionMapper> foodPortionMapperProvider;

  public FoodPortionRequester_Factory(Provider<ApiClient> apiClientProvider,
      Provider<FoodPortionMapper> foodPortionMapperProvider) {
    this.apiClientProvider = apiClientProvider;
    this.foodPortionMapperProvider = foodPortionMapperProvider;
  }

  @Override
  public FoodPortionRequester get() {
    // Construction comes first and injection second, so both fields are still unset while the
    // constructor runs.
    FoodPortionRequester instance = newInstance();
    instance.apiClient = apiClientProvider.get();
    FoodPortionRequester_MembersInjector.injectFoodPortionMapper(instance, foodPortionMapperProvider.get());
    return instance;
  }

  /**
   * create only wraps the providers. Nothing is resolved until get() is called.
   */
  public static FoodPortionRequester_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<FoodPortionMapper> foodPortionMapperProvider) {
    return new FoodPortionRequester_Factory(apiClientProvider, foodPortionMapperProvider);
  }

  public static FoodPortionRequester newInstance() {
    return new FoodPortionRequester();
  }
}
