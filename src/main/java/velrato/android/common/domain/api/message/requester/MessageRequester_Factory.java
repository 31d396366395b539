/*
 * Creates MessageRequester objects with four injected dependencies. get() builds an instance with
 * the no-argument constructor and assigns apiClient itself. It then sets messageMapper,
 * userDetails and retrofitApiClient through the static setters in
 * MessageRequester_MembersInjector. Each get() returns a new object and calls each provider once,
 * in that order.
 */
package velrato.android.common.domain.api.message.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.common.data.api.ApiClient;
import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.model.message.MessageMapper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessageRequester_Factory implements Factory<MessageRequester> {
  /**
   * Only get() reads this provider, because apiClient has no static setter in the injector.
   */
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<MessageMapper> messageMapperProvider;

  private final Provider<UserDetails> userDetailsProvider;

  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  public MessageRequester_Factory(Provider<ApiClient> apiClientProvider,
      Provider<MessageMapper> messageMapperProvider, Provider<UserDetails> userDetailsProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    this.apiClientProvider = apiClientProvider;
    this.messageMapperProvider = messageMapperProvider;
    this.userDetailsProvider = userDetailsProvider;
    this.retrofitApiClientProvider = retrofitApiClientProvider;
  }

  /**
   * Fields are set after construction, so the MessageRequester constructor cannot rely on any of
   * the four.
   */
  @Override
  public MessageRequester get() {
    MessageRequester instance = newInstance();
    // apiClient is written directly rather than through MessageRequester_MembersInjector. A rename
    // or type change of that field needs matching edits here and in that injector's injectMembers.
    instance.apiClient = apiClientProvider.get();
    MessageRequester_MembersInjector.injectMessageMapper(instance, messageMapperProvider.get());
    MessageRequester_MembersInjector.injectUserDetails(instance, userDetailsProvider.get());
    MessageRequester_MembersInjector.injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; they are resolved lazily in get().
   */
  public static MessageRequester_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<MessageMapper> messageMapperProvider, Provider<UserDetails> userDetailsProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    return new MessageRequester_Factory(apiClientProvider, messageMapperProvider, userDetailsProvider, retrofitApiClientProvider);
  }

  /**
   * Gives an instance with all four dependency fields still unset.
   */
  public static MessageRequester newInstance() {
    return new MessageRequester();
  }
}
