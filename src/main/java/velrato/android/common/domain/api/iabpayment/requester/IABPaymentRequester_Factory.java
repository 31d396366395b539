/*
 * Creates an IABPaymentRequester with its no-argument constructor, then assigns the API client
 * directly and the payment mapper through IABPaymentRequester_MembersInjector. Every get() call
 * makes a new instance and reads each provider once, API client first.
 */
package velrato.android.common.domain.api.iabpayment.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.common.data.api.ApiClient;
import velrato.android.common.domain.model.payment.IABPaymentMapper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IABPaymentRequester_Factory implements Factory<IABPaymentRequester> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<IABPaymentMapper> mapperProvider;

  public IABPaymentRequester_Factory(Provider<ApiClient> apiClientProvider,
      Provider<IABPaymentMapper> mapperProvider) {
    this.apiClientProvider = apiClientProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public IABPaymentRequester get() {
    IABPaymentRequester instance = newInstance();
    // Because the field is accessed directly, apiClient cannot be private in IABPaymentRequester.
    instance.apiClient = apiClientProvider.get();
    IABPaymentRequester_MembersInjector.injectMapper(instance, mapperProvider.get());
    return instance;
  }

  /**
   * create only stores the two providers. Neither is queried until get() runs, so a misconfigured
   * provider shows up only when an instance is requested.
   */
  public static IABPaymentRequester_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<IABPaymentMapper> mapperProvider) {
    return new IABPaymentRequester_Factory(apiClientProvider, mapperProvider);
  }

  public static IABPaymentRequester newInstance() {
    return new IABPaymentRequester();
  }
}
