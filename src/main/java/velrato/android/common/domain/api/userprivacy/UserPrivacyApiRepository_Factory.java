/*
 * Builds UserPrivacyApiRepository objects on request: get() runs the no-argument constructor, then
 * sets the client and mapper fields through the static setters of
 * UserPrivacyApiRepository_MembersInjector. Both values come from their Providers at the moment
 * get() is called.
 */
package velrato.android.common.domain.api.userprivacy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.model.userprivacy.UserPrivacyMapper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserPrivacyApiRepository_Factory implements Factory<UserPrivacyApiRepository> {
  // Asked for a value on every get(), so sharing of the client across repositories depends on this
  // Provider's binding.
  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  private final Provider<UserPrivacyMapper> userPrivacyMapperProvider;

  public UserPrivacyApiRepository_Factory(Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<UserPrivacyMapper> userPrivacyMapperProvider) {
    this.retrofitApiClientProvider = retrofitApiClientProvider;
    this.userPrivacyMapperProvider = userPrivacyMapperProvider;
  }

  @Override
  public UserPrivacyApiRepository get() {
    // Both fields are unset on the new object until the two setter calls below complete; nothing
    // is cached, so each get() yields a separate repository.
    UserPrivacyApiRepository instance = newInstance();
    UserPrivacyApiRepository_MembersInjector.injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
    UserPrivacyApiRepository_MembersInjector.injectUserPrivacyMapper(instance, userPrivacyMapperProvider.get());
    return instance;
  }

  // Static entry point that just keeps the two Providers; neither is queried until get().
  public static UserPrivacyApiRepository_Factory create(
      Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<UserPrivacyMapper> userPrivacyMapperProvider) {
    return new UserPrivacyApiRepository_Factory(retrofitApiClientProvider, userPrivacyMapperProvider);
  }

  // Construction only, leaving both dependency fields for the caller to fill.
  public static UserPrivacyApiRepository newInstance() {
    return new UserPrivacyApiRepository();
  }
}
