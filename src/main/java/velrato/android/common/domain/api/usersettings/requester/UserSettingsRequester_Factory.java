/*
 * Builds UserSettingsRequester objects on request: get() calls the no-argument constructor, then
 * fills four fields from their Providers in a fixed order: apiClient, mapper, userDetails,
 * retrofitApiClient. Three of these go through static setters on
 * UserSettingsRequester_MembersInjector, while apiClient is set by a direct field write here, so
 * that field must stay reachable from this package. Nothing is cached, so each get() returns a
 * separate requester.
 */
package velrato.android.common.domain.api.usersettings.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.common.data.api.ApiClient;
import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.model.usersettings.UserSettingsMapper;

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
public final class UserSettingsRequester_Factory implements Factory<UserSettingsRequester> {
  // Unlike the other three Providers, this one's value is not passed through an injector setter
  // but written straight into the field in get().
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<UserSettingsMapper> mapperProvider;

  private final Provider<UserDetails> userDetailsProvider;

  // Kept apart from apiClientProvider: the requester receives both an ApiClient and a
  // RetrofitApiClient, each from its own binding.
  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  public UserSettingsRequester_Factory(Provider<ApiClient> apiClientProvider,
      Provider<UserSettingsMapper> mapperProvider, Provider<UserDetails> userDetailsProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    this.apiClientProvider = apiClientProvider;
    this.mapperProvider = mapperProvider;
    this.userDetailsProvider = userDetailsProvider;
    this.retrofitApiClientProvider = retrofitApiClientProvider;
  }

  @Override
  public UserSettingsRequester get() {
    // The requester's fields are unset until all four assignments below finish, so any use of it
    // before the return would see nulls.
    UserSettingsRequester instance = newInstance();
    // Direct field write with no setter, repeating the first step of the injector's injectMembers.
    instance.apiClient = apiClientProvider.get();
    UserSettingsRequester_MembersInjector.injectMapper(instance, mapperProvider.get());
    UserSettingsRequester_MembersInjector.injectUserDetails(instance, userDetailsProvider.get());
    UserSettingsRequester_MembersInjector.injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
    return instance;
  }

  // Only stores the four Providers in constructor order; none is queried until get() runs.
  public static UserSettingsRequester_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<UserSettingsMapper> mapperProvider, Provider<UserDetails> userDetailsProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    return new UserSettingsRequester_Factory(apiClientProvider, mapperProvider, userDetailsProvider, retrofitApiClientProvider);
  }

  // Construction alone, with all four dependency fields left for the caller to set.
  public static UserSettingsRequester newInstance() {
    return new UserSettingsRequester();
  }
}
