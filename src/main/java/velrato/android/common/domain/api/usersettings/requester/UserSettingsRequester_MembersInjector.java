/*
 * Fills the four dependency fields of an existing UserSettingsRequester. injectMembers asks each
 * stored Provider for a value, assigns apiClient directly, and passes mapper, userDetails and
 * retrofitApiClient to the static setters, which UserSettingsRequester_Factory also calls right
 * after construction. Because apiClient has no setter here, the Factory repeats that direct write
 * itself, and any change to how apiClient is set has to be made in both classes. All four target
 * fields must remain visible from this package.
 */
package velrato.android.common.domain.api.usersettings.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import velrato.android.common.data.api.ApiClient;
import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.model.usersettings.UserSettingsMapper;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserSettingsRequester_MembersInjector implements MembersInjector<UserSettingsRequester> {
  // Read only by injectMembers; no static method here accepts an ApiClient.
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<UserSettingsMapper> mapperProvider;

  private final Provider<UserDetails> userDetailsProvider;

  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  public UserSettingsRequester_MembersInjector(Provider<ApiClient> apiClientProvider,
      Provider<UserSettingsMapper> mapperProvider, Provider<UserDetails> userDetailsProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    this.apiClientProvider = apiClientProvider;
    this.mapperProvider = mapperProvider;
    this.userDetailsProvider = userDetailsProvider;
    this.retrofitApiClientProvider = retrofitApiClientProvider;
  }

  // Static entry point that keeps the four Providers without querying them.
  public static MembersInjector<UserSettingsRequester> create(
      Provider<ApiClient> apiClientProvider, Provider<UserSettingsMapper> mapperProvider,
      Provider<UserDetails> userDetailsProvider,
      Provider<RetrofitApiClient> retrofitApiClientProvider) {
    return new UserSettingsRequester_MembersInjector(apiClientProvider, mapperProvider, userDetailsProvider, retrofitApiClientProvider);
  }

  @Override
  public void injectMembers(UserSettingsRequester instance) {
    // Written directly because there is no setter for it, in the same order the Factory uses:
    // apiClient, mapper, userDetails, retrofitApiClient.
    instance.apiClient = apiClientProvider.get();
    injectMapper(instance, mapperProvider.get());
    injectUserDetails(instance, userDetailsProvider.get());
    // Each call fetches new values for all four fields and overwrites what they held before.
    injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
  }

  // The annotation records the fully qualified field this setter assigns; static so the Factory
  // can use it without an injector.
  @InjectedFieldSignature("velrato.android.common.domain.api.usersettings.requester.UserSettingsRequester.mapper")
  public static void injectMapper(UserSettingsRequester instance, UserSettingsMapper mapper) {
    instance.mapper = mapper;
  }

  // Stores the provided UserDetails as given, null included.
  @InjectedFieldSignature("velrato.android.common.domain.api.usersettings.requester.UserSettingsRequester.userDetails")
  public static void injectUserDetails(UserSettingsRequester instance, UserDetails userDetails) {
    instance.userDetails = userDetails;
  }

  // Sets the Retrofit client independently of apiClient; the two fields receive values from
  // separate Providers.
  @InjectedFieldSignature("velrato.android.common.domain.api.usersettings.requester.UserSettingsRequester.retrofitApiClient")
  public static void injectRetrofitApiClient(UserSettingsRequester instance,
      RetrofitApiClient retrofitApiClient) {
    instance.retrofitApiClient = retrofitApiClient;
  }
}
