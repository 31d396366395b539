/*
 * Builds FoodBarcodeRequester objects for dependency injection. get creates an object with the
 * no-argument constructor and then fills three fields. apiClient is assigned directly.
 * foodBarcodeMapper and retrofitApiClient are set through the static methods of
 * FoodBarcodeRequester_MembersInjector. ApiClient and RetrofitApiClient come from separate
 * providers and go into separate fields. Each call to get returns a new object and calls each
 * provider once.
 */
package velrato.android.common.domain.api.foodbarcode.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.common.data.api.ApiClient;
import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.model.foodbarcode.FoodBarcodeMapper;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class FoodBarcodeRequester_Factory implements Factory<FoodBarcodeRequester> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<FoodBarcodeMapper> foodBarcodeMapperProvider;

  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  public FoodBarcodeRequester_Factory(Provider<ApiClient> apiClientProvider,
      Provider<FoodBarcodeMapper> foodBarcodeMapperProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    this.apiClientProvider = apiClientProvider;
    this.foodBarcodeMapperProvider = foodBarcodeMapperProvider;
    this.retrofitApiClientProvider = retrofitApiClientProvider;
  }

  /**
   * Order is construct, then apiClient, foodBarcodeMapper and retrofitApiClient; a provider that
   * throws stops the build, and no object is returned.
   */
  @Override
  public FoodBarcodeRequester get() {
    FoodBarcodeRequester instance = newInstance();
    instance.apiClient = apiClientProvider.get();
    FoodBarcodeRequester_MembersInjector.injectFoodBarcodeMapper(instance, foodBarcodeMapperProvider.get());
    FoodBarcodeRequester_MembersInjector.injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none of them is called until get runs.
   */
  public static FoodBarcodeRequester_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<FoodBarcodeMapper> foodBarcodeMapperProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    return new FoodBarcodeRequester_Factory(apiClientProvider, foodBarcodeMapperProvider, retrofitApiClientProvider);
  }

  /**
   * The object returned has none of the three fields set; use get, or a members injector, to get
   * an object ready for use.
   */
  public static FoodBarcodeRequester newInstance() {
    return new FoodBarcodeRequester();
  }
}
