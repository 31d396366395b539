/*
 * Builds UserCompactApiRepository objects on request: get() calls the no-argument constructor,
 * then fills the client and mapper fields through the static setters of
 * UserCompactApiRepository_MembersInjector. Each value is taken from its Provider at the moment
 * get() runs.
 */
package velrato.android.common.domain.api.usercompact;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.model.usercompact.UserCompactMapper;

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
public final class UserCompactApiRepository_Factory implements Factory<UserCompactApiRepository> {
  // Queried on every get(), so whether repositories share one client is decided by how this
  // Provider is bound, not by this factory.
  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  private final Provider<UserCompactMapper> userCompactMapperProvider;

  public UserCompactApiRepository_Factory(Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<UserCompactMapper> userCompactMapperProvider) {
    this.retrofitApiClientProvider = retrofitApiClientProvider;
    this.userCompactMapperProvider = userCompactMapperProvider;
  }

  @Override
  public UserCompactApiRepository get() {
    // The fresh object has both fields unset until the two setter calls below run, so returning it
    // earlier would hand out a repository with null dependencies.
    UserCompactApiRepository instance = newInstance();
    UserCompactApiRepository_MembersInjector.injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
    UserCompactApiRepository_MembersInjector.injectUserCompactMapper(instance, userCompactMapperProvider.get());
    return instance;
  }

  // Static entry point used in place of the constructor; it only stores the two Providers and
  // queries neither until get().
  public static UserCompactApiRepository_Factory create(
      Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<UserCompactMapper> userCompactMapperProvider) {
    return new UserCompactApiRepository_Factory(retrofitApiClientProvider, userCompactMapperProvider);
  }

  // Plain construction with no fields filled, for callers that inject the dependencies themselves.
  public static UserCompactApiRepository newInstance() {
    return new UserCompactApiRepository();
  }
}
