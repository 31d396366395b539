/*
 * Builds MessageApiRepository objects: get() makes a bare instance with the no-argument
 * constructor, then sets its two dependencies through the static setters of
 * MessageApiRepository_MembersInjector. Because both classes use those setters, the factory and
 * the injector write the fields in the same way. Each get() call returns a new object and asks
 * each provider once.
 */
package velrato.android.common.domain.api.message;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.model.message.MessageMapper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessageApiRepository_Factory implements Factory<MessageApiRepository> {
  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  private final Provider<MessageMapper> messageMapperProvider;

  /**
   * The providers are only stored here; none of them is called until get() runs.
   */
  public MessageApiRepository_Factory(Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<MessageMapper> messageMapperProvider) {
    this.retrofitApiClientProvider = retrofitApiClientProvider;
    this.messageMapperProvider = messageMapperProvider;
  }

  @Override
  public MessageApiRepository get() {
    // The fields are assigned only after the constructor returns, so code in the
    // MessageApiRepository constructor cannot use them.
    MessageApiRepository instance = newInstance();
    MessageApiRepository_MembersInjector.injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
    MessageApiRepository_MembersInjector.injectMessageMapper(instance, messageMapperProvider.get());
    return instance;
  }

  public static MessageApiRepository_Factory create(
      Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<MessageMapper> messageMapperProvider) {
    return new MessageApiRepository_Factory(retrofitApiClientProvider, messageMapperProvider);
  }

  /**
   * Returns an object with neither dependency set, so a caller using this directly must inject
   * before use.
   */
  public static MessageApiRepository newInstance() {
    return new MessageApiRepository();
  }
}
