/*
 * Sets the four dependency fields of a MessageRequester that already exists. injectMembers asks
 * each provider for a value and assigns the fields in a fixed order: apiClient directly, then
 * messageMapper, userDetails and retrofitApiClient through the static setters below.
 * MessageRequester_Factory reuses those three setters and repeats the direct apiClient assignment,
 * so both classes leave an instance in the same state. Every field is assigned from outside
 * MessageRequester, so none can be private.
 */
package velrato.android.common.domain.api.message.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import velrato.android.common.data.api.ApiClient;
import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.model.message.MessageMapper;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MessageRequester_MembersInjector implements MembersInjector<MessageRequester> {
  /**
   * Only injectMembers reads this provider, and it writes apiClient without a static helper.
   */
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<MessageMapper> messageMapperProvider;

  private final Provider<UserDetails> userDetailsProvider;

  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  public MessageRequester_MembersInjector(Provider<ApiClient> apiClientProvider,
      Provider<MessageMapper> messageMapperProvider, Provider<UserDetails> userDetailsProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    this.apiClientProvider = apiClientProvider;
    this.messageMapperProvider = messageMapperProvider;
    this.userDetailsProvider = userDetailsProvider;
    this.retrofitApiClientProvider = retrofitApiClientProvider;
  }

  /**
   * The providers are kept, not called, until injectMembers runs.
   */
  public static MembersInjector<MessageRequester> create(Provider<ApiClient> apiClientProvider,
      Provider<MessageMapper> messageMapperProvider, Provider<UserDetails> userDetailsProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    return new MessageRequester_MembersInjector(apiClientProvider, messageMapperProvider, userDetailsProvider, retrofitApiClientProvider);
  }

  /**
   * Providers are called once per injection, in the order apiClient, messageMapper, userDetails,
   * retrofitApiClient. If a provider throws, the fields before it are already set and the later
   * ones keep their previous values.
   */
  @Override
  public void injectMembers(MessageRequester instance) {
    instance.apiClient = apiClientProvider.get();
    injectMessageMapper(instance, messageMapperProvider.get());
    injectUserDetails(instance, userDetailsProvider.get());
    injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
  }

  /**
   * Writes exactly the field named in the annotation, storing the given value without any check.
   */
  @InjectedFieldSignature("velrato.android.common.domain.api.message.requester.MessageRequester.messageMapper")
  public static void injectMessageMapper(MessageRequester instance, MessageMapper messageMapper) {
    instance.messageMapper = messageMapper;
  }

  @InjectedFieldSignature("velrato.android.common.domain.api.message.requester.MessageRequester.userDetails")
  public static void injectUserDetails(MessageRequester instance, UserDetails userDetails) {
    instance.userDetails = userDetails;
  }

  @InjectedFieldSignature("velrato.android.common.domain.api.message.requester.MessageRequester.retrofitApiClient")
  public static void injectRetrofitApiClient(MessageRequester instance,
      RetrofitApiClient retrofitApiClient) {
    instance.retrofitApiClient = retrofitApiClient;
  }
}
