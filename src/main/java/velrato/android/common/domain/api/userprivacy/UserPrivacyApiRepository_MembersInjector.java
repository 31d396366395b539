/*
 * Fills the two dependency fields of an existing UserPrivacyApiRepository. injectMembers obtains
 * one value from each stored Provider and passes it to the matching static setter, and
 * UserPrivacyApiRepository_Factory reuses those setters right after construction. Each setter
 * writes the target's field directly, so the fields must remain non-private and visible from this
 * package.
 */
package velrato.android.common.domain.api.userprivacy;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.model.userprivacy.UserPrivacyMapper;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserPrivacyApiRepository_MembersInjector implements MembersInjector<UserPrivacyApiRepository> {
  // Kept as a Provider rather than a client, so a value is fetched on each injection instead of at
  // construction.
  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  private final Provider<UserPrivacyMapper> userPrivacyMapperProvider;

  public UserPrivacyApiRepository_MembersInjector(
      Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<UserPrivacyMapper> userPrivacyMapperProvider) {
    this.retrofitApiClientProvider = retrofitApiClientProvider;
    this.userPrivacyMapperProvider = userPrivacyMapperProvider;
  }

  public static MembersInjector<UserPrivacyApiRepository> create(
      Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<UserPrivacyMapper> userPrivacyMapperProvider) {
    return new UserPrivacyApiRepository_MembersInjector(retrofitApiClientProvider, userPrivacyMapperProvider);
  }

  @Override
  public void injectMembers(UserPrivacyApiRepository instance) {
    // The client is injected before the mapper, and calling this again overwrites both fields with
    // newly fetched values.
    injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
    injectUserPrivacyMapper(instance, userPrivacyMapperProvider.get());
  }

  // The annotation names the fully qualified field this setter writes; the method is static so the
  // Factory needs no injector instance.
  @InjectedFieldSignature("velrato.android.common.domain.api.userprivacy.UserPrivacyApiRepository.retrofitApiClient")
  public static void injectRetrofitApiClient(UserPrivacyApiRepository instance,
      RetrofitApiClient retrofitApiClient) {
    instance.retrofitApiClient = retrofitApiClient;
  }

  // Assigns the mapper as passed, null included, without looking at what the field held.
  @InjectedFieldSignature("velrato.android.common.domain.api.userprivacy.UserPrivacyApiRepository.userPrivacyMapper")
  public static void injectUserPrivacyMapper(UserPrivacyApiRepository instance,
      UserPrivacyMapper userPrivacyMapper) {
    instance.userPrivacyMapper = userPrivacyMapper;
  }
}
