/*
 * Writes the two dependencies into an already constructed UserCompactApiRepository. injectMembers
 * pulls one value from each stored Provider and hands it to the matching static setter, and
 * UserCompactApiRepository_Factory calls the same setters right after it constructs an instance.
 * The setters assign the target's fields directly, so those fields have to stay non-private and
 * reachable from this package.
 */
package velrato.android.common.domain.api.usercompact;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.model.usercompact.UserCompactMapper;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserCompactApiRepository_MembersInjector implements MembersInjector<UserCompactApiRepository> {
  // Holds the Provider only; a client is obtained from it each time injectMembers runs, not once
  // here.
  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  private final Provider<UserCompactMapper> userCompactMapperProvider;

  public UserCompactApiRepository_MembersInjector(
      Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<UserCompactMapper> userCompactMapperProvider) {
    this.retrofitApiClientProvider = retrofitApiClientProvider;
    this.userCompactMapperProvider = userCompactMapperProvider;
  }

  public static MembersInjector<UserCompactApiRepository> create(
      Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<UserCompactMapper> userCompactMapperProvider) {
    return new UserCompactApiRepository_MembersInjector(retrofitApiClientProvider, userCompactMapperProvider);
  }

  @Override
  public void injectMembers(UserCompactApiRepository instance) {
    // The client is fetched and assigned before the mapper, and every call replaces whatever
    // values the two fields held before.
    injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
    injectUserCompactMapper(instance, userCompactMapperProvider.get());
  }

  // The annotation records the fully qualified field this setter assigns; it is static so the
  // Factory can use it without building an injector.
  @InjectedFieldSignature("velrato.android.common.domain.api.usercompact.UserCompactApiRepository.retrofitApiClient")
  public static void injectRetrofitApiClient(UserCompactApiRepository instance,
      RetrofitApiClient retrofitApiClient) {
    instance.retrofitApiClient = retrofitApiClient;
  }

  // Stores the mapper exactly as given, including null, with no check on the instance's current
  // value.
  @InjectedFieldSignature("velrato.android.common.domain.api.usercompact.UserCompactApiRepository.userCompactMapper")
  public static void injectUserCompactMapper(UserCompactApiRepository instance,
      UserCompactMapper userCompactMapper) {
    instance.userCompactMapper = userCompactMapper;
  }
}
