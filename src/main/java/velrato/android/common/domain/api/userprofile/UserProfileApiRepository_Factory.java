/*
 * Produces UserProfileApiRepository objects on request: get() invokes the no-argument constructor,
 * then fills the client and mapper fields via the static setters of
 * UserProfileApiRepository_MembersInjector. Each dependency is pulled from its Provider when get()
 * runs.
 */
package velrato.android.common.domain.api.userprofile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.model.userprofile.UserProfileMapper;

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
public final class UserProfileApiRepository_Factory implements Factory<UserProfileApiRepository> {
  // Queried per get(), so whether profile repositories share one client follows from this
  // Provider's binding.
  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  private final Provider<UserProfileMapper> userProfileMapperProvider;

  public UserProfileApiRepository_Factory(Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<UserProfileMapper> userProfileMapperProvider) {
    this.retrofitApiClientProvider = retrofitApiClientProvider;
    this.userProfileMapperProvider = userProfileMapperProvider;
  }

  @Override
  public UserProfileApiRepository get() {
    // The object's two fields stay unset until the setter calls below finish; no instance is kept,
    // so each get() builds a new one.
    UserProfileApiRepository instance = newInstance();
    UserProfileApiRepository_MembersInjector.injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
    UserProfileApiRepository_MembersInjector.injectUserProfileMapper(instance, userProfileMapperProvider.get());
    return instance;
  }

  // Static entry point that only stores the Providers for later get() calls.
  public static UserProfileApiRepository_Factory create(
      Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<UserProfileMapper> userProfileMapperProvider) {
    return new UserProfileApiRepository_Factory(retrofitApiClientProvider, userProfileMapperProvider);
  }

  // Bare construction without injection, for callers that supply the fields themselves.
  public static UserProfileApiRepository newInstance() {
    return new UserProfileApiRepository();
  }
}
