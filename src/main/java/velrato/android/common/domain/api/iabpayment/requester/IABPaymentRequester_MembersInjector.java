/*
 * Sets the API client and the payment mapper on an existing IABPaymentRequester, reading one value
 * from each provider per call. The static injectMapper is shared with the factory, while both
 * classes assign the API client inline.
 */
package velrato.android.common.domain.api.iabpayment.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import velrato.android.common.data.api.ApiClient;
import velrato.android.common.domain.model.payment.IABPaymentMapper;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class IABPaymentRequester_MembersInjector implements MembersInjector<IABPaymentRequester> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<IABPaymentMapper> mapperProvider;

  public IABPaymentRequester_MembersInjector(Provider<ApiClient> apiClientProvider,
      Provider<IABPaymentMapper> mapperProvider) {
    this.apiClientProvider = apiClientProvider;
    this.mapperProvider = mapperProvider;
  }

  public static MembersInjector<IABPaymentRequester> create(
      Provider<ApiClient> apiClientProvider, Provider<IABPaymentMapper> mapperProvider) {
    return new IABPaymentRequester_MembersInjector(apiClientProvider, mapperProvider);
  }

  /**
   * If the API client provider throws, the mapper is never set. A second call replaces both
   * fields.
   */
  @Override
  public void injectMembers(IABPaymentRequester instance) {
    instance.apiClient = apiClientProvider.get();
    injectMapper(instance, mapperProvider.get());
  }

  /**
   * The string must name the real mapper field and change along with it.
   */
  @InjectedFieldSignature("velrato.android.common.domain.api.iabpayment.requester.IABPaymentRequester.mapper")
  public static void injectMapper(IABPaymentRequester instance, IABPaymentMapper mapper) {
    instance.mapper = mapper;
  }
}
