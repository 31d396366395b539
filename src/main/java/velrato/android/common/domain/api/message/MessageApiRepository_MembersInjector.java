/*
 * Fills the retrofitApiClient and messageMapper fields of a MessageApiRepository that already
 * exists. injectMembers takes one value from each provider and passes it to the matching static
 * setter. MessageApiRepository_Factory calls those same setters after it builds an instance, so
 * both routes set the fields alike. The setters assign the fields directly from another class, so
 * those fields must stay non-private.
 */
package velrato.android.common.domain.api.message;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.model.message.MessageMapper;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MessageApiRepository_MembersInjector implements MembersInjector<MessageApiRepository> {
  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  private final Provider<MessageMapper> messageMapperProvider;

  public MessageApiRepository_MembersInjector(Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<MessageMapper> messageMapperProvider) {
    this.retrofitApiClientProvider = retrofitApiClientProvider;
    this.messageMapperProvider = messageMapperProvider;
  }

  /**
   * Wraps the providers without calling them; they are first called inside injectMembers.
   */
  public static MembersInjector<MessageApiRepository> create(
      Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<MessageMapper> messageMapperProvider) {
    return new MessageApiRepository_MembersInjector(retrofitApiClientProvider, messageMapperProvider);
  }

  /**
   * Each call asks both providers again, retrofitApiClient first. Injecting the same instance
   * twice can replace its fields with new objects if the providers do not hand back a shared one.
   */
  @Override
  public void injectMembers(MessageApiRepository instance) {
    injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
    injectMessageMapper(instance, messageMapperProvider.get());
  }

  /**
   * The annotation names the exact field this setter writes; the value is stored as given, with no
   * check.
   */
  @InjectedFieldSignature("velrato.android.common.domain.api.message.MessageApiRepository.retrofitApiClient")
  public static void injectRetrofitApiClient(MessageApiRepository instance,
      RetrofitApiClient retrofitApiClient) {
    instance.retrofitApiClient = retrofitApiClient;
  }

  @InjectedFieldSignature("velrato.android.common.domain.api.message.MessageApiRepository.messageMapper")
  public static void injectMessageMapper(MessageApiRepository instance,
      MessageMapper messageMapper) {
    instance.messageMapper = messageMapper;
  }
}
