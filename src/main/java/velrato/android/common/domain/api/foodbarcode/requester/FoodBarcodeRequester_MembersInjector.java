/*
 * Writes the three dependency fields of a FoodBarcodeRequester that already exists, using values
 * from stored providers. injectMembers calls each provider once per call: it sets apiClient
 * directly, then foodBarcodeMapper and retrofitApiClient through the static inject methods.
 * FoodBarcodeRequester_Factory calls those same static methods after constructing its own objects.
 * ApiClient and RetrofitApiClient each have their own provider and their own field, so neither
 * value is derived from the other here.
 */
package velrato.android.common.domain.api.foodbarcode.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import velrato.android.common.data.api.ApiClient;
import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.model.foodbarcode.FoodBarcodeMapper;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FoodBarcodeRequester_MembersInjector implements MembersInjector<FoodBarcodeRequester> {
  /**
   * Has no static inject method in this class, so both injectMembers and the factory assign
   * apiClient directly.
   */
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<FoodBarcodeMapper> foodBarcodeMapperProvider;

  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  /**
   * Stores the providers without calling them or checking them for null.
   */
  public FoodBarcodeRequester_MembersInjector(Provider<ApiClient> apiClientProvider,
      Provider<FoodBarcodeMapper> foodBarcodeMapperProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    this.apiClientProvider = apiClientProvider;
    this.foodBarcodeMapperProvider = foodBarcodeMapperProvider;
    this.retrofitApiClientProvider = retrofitApiClientProvider;
  }

  public static MembersInjector<FoodBarcodeRequester> create(
      Provider<ApiClient> apiClientProvider, Provider<FoodBarcodeMapper> foodBarcodeMapperProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    return new FoodBarcodeRequester_MembersInjector(apiClientProvider, foodBarcodeMapperProvider, retrofitApiClientProvider);
  }

  /**
   * If a provider throws, the fields set before it keep their new values and the later ones are
   * unchanged; calling this again overwrites all three.
   */
  @Override
  public void injectMembers(FoodBarcodeRequester instance) {
    instance.apiClient = apiClientProvider.get();
    injectFoodBarcodeMapper(instance, foodBarcodeMapperProvider.get());
    injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
  }

  /**
   * Public and static so the factory can reuse it; it stores the given mapper as is, with no null
   * check.
   */
  @InjectedFieldSignature("velrato.android.common.domain.api.foodbarcode.requester.FoodBarcodeRequester.foodBarcodeMapper")
  public static void injectFoodBarcodeMapper(FoodBarcodeRequester instance,
      FoodBarcodeMapper foodBarcodeMapper) {
    instance.foodBarcodeMapper = foodBarcodeMapper;
  }

  /**
   * The annotation names the field written; this is the last field set by injectMembers and by the
   * factory's get.
   */
  @InjectedFieldSignature("velrato.android.common.domain.api.foodbarcode.requester.FoodBarcodeRequester.retrofitApiClient")
  public static void injectRetrofitApiClient(FoodBarcodeRequester instance,
      RetrofitApiClient retrofitApiClient) {
    instance.retrofitApiClient = retrofitApiClient;
  }
}
