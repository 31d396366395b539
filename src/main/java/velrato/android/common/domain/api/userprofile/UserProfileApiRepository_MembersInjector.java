/*
 * Injects the two dependency fields of an existing UserProfileApiRepository. injectMembers draws
 * one value from each stored Provider and hands it to the matching static setter, and
 * UserProfileApiRepository_Factory calls the same setters right after creating an instance. The
 * setters assign the target's fields directly, so those fields must stay non-private and reachable
 * from this package.
 */
package velrato.android.common.domain.api.userprofile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.model.userprofile.UserProfileMapper;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserProfileApiRepository_MembersInjector implements MembersInjector<UserProfileApiRepository> {
  // A Provider rather than a client, so a value is obtained on each injectMembers call.
  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  private final Provider<UserProfileMapper> userProfileMapperProvider;

  public UserProfileApiRepository_MembersInjector(
      Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<UserProfileMapper> userProfileMapperProvider) {
    this.retrofitApiClientProvider = retrofitApiClientProvider;
    this.userProfileMapperProvider = userProfileMapperProvider;
  }

  public static MembersInjector<UserProfileApiRepository> create(
      Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<UserProfileMapper> userProfileMapperProvider) {
    return new UserProfileApiRepository_MembersInjector(retrofitApiClientProvider, userProfileMapperProvider);
  }

  @Override
  public void injectMembers(UserProfileApiRepository instance) {
    // Client first, then mapper; repeated calls overwrite both fields with freshly fetched values.
    injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
    injectUserProfileMapper(instance, userProfileMapperProvider.get());
  }

  // The annotation records the fully qualified field being written; static so the Factory can call
  // it without an injector.
  @InjectedFieldSignature("velrato.android.common.domain.api.userprofile.UserProfileApiRepository.retrofitApiClient")
  public static void injectRetrofitApiClient(UserProfileApiRepository instance,
      RetrofitApiClient retrofitApiClient) {
    instance.retrofitApiClient = retrofitApiClient;
  }

  // Stores the given mapper, null included, replacing any earlier value.
  @InjectedFieldSignature("velrato.android.common.domain.api.userprofile.UserProfileApiRepository.userProfileMapper")
  public static void injectUserProfileMapper(UserProfileApiRepository instance,
      UserProfileMapper userProfileMapper) {
    instance.userProfileMapper = userProfileMapper;
  }
}
