/*
 * Creates UserRequester objects with four dependencies. get() builds an instance with the
 * no-argument constructor and writes apiClient itself. It then sets apiResponseParser, userMapper
 * and appPackage through the static setters of UserRequester_MembersInjector, calling each
 * provider once in that order. Each call returns a new object.
 */
package velrato.android.common.domain.api.user.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.common.data.AppPackage;
import velrato.android.common.data.api.ApiClient;
import velrato.android.common.domain.api.user.response.UserCurrentApiResponseParser;
import velrato.android.common.domain.model.user.UserMapper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserRequester_Factory implements Factory<UserRequester> {
  /**
   * apiClient has no static setter in the injector, so get() writes that field itself from this
   * provider.
   */
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<UserCurrentApiResponseParser> apiResponseParserProvider;

  private final Provider<UserMapper> userMapperProvider;

  private final Provider<AppPackage> appPackageProvider;

  public UserRequester_Factory(Provider<ApiClient> apiClientProvider,
      Provider<UserCurrentApiResponseParser> apiResponseParserProvider,
      Provider<UserMapper> userMapperProvider, Provider<AppPackage> appPackageProvider) {
    this.apiClientProvider = apiClientProvider;
    this.apiResponseParserProvider = apiResponseParserProvider;
    this.userMapperProvider = userMapperProvider;
    this.appPackageProvider = appPackageProvider;
  }

  /**
   * The dependencies are assigned only after construction, so the UserRequester constructor cannot
   * use any of them.
   */
  @Override
  public UserRequester get() {
    UserRequester instance = newInstance();
    // This assignment bypasses UserRequester_MembersInjector, so renaming or retyping apiClient
    // needs matching edits here and in that injector's injectMembers.
    instance.apiClient = apiClientProvider.get();
    UserRequester_MembersInjector.injectApiResponseParser(instance, apiResponseParserProvider.get());
    UserRequester_MembersInjector.injectUserMapper(instance, userMapperProvider.get());
    UserRequester_MembersInjector.injectAppPackage(instance, appPackageProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; calling them is deferred to get().
   */
  public static UserRequester_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<UserCurrentApiResponseParser> apiResponseParserProvider,
      Provider<UserMapper> userMapperProvider, Provider<AppPackage> appPackageProvider) {
    return new UserRequester_Factory(apiClientProvider, apiResponseParserProvider, userMapperProvider, appPackageProvider);
  }

  /**
   * Returns an instance with none of the four dependency fields set.
   */
  public static UserRequester newInstance() {
    return new UserRequester();
  }
}
