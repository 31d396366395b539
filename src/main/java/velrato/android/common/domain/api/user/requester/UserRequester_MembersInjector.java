/*
 * Sets the four dependency fields of a UserRequester that already exists. injectMembers asks each
 * provider for a value and assigns apiClient directly, then apiResponseParser, userMapper and
 * appPackage through the static setters below. UserRequester_Factory calls the same three setters
 * and repeats the direct apiClient write after constructing an instance, so both paths leave the
 * object in the same state. Every field is written from this class, so none of them can be
 * private.
 */
package velrato.android.common.domain.api.user.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import velrato.android.common.data.AppPackage;
import velrato.android.common.data.api.ApiClient;
import velrato.android.common.domain.api.user.response.UserCurrentApiResponseParser;
import velrato.android.common.domain.model.user.UserMapper;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class UserRequester_MembersInjector implements MembersInjector<UserRequester> {
  /**
   * Only injectMembers reads this provider, since apiClient has no static setter here.
   */
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<UserCurrentApiResponseParser> apiResponseParserProvider;

  private final Provider<UserMapper> userMapperProvider;

  private final Provider<AppPackage> appPackageProvider;

  public UserRequester_MembersInjector(Provider<ApiClient> apiClientProvider,
      Provider<UserCurrentApiResponseParser> apiResponseParserProvider,
      Provider<UserMapper> userMapperProvider, Provider<AppPackage> appPackageProvider) {
    this.apiClientProvider = apiClientProvider;
    this.apiResponseParserProvider = apiResponseParserProvider;
    this.userMapperProvider = userMapperProvider;
    this.appPackageProvider = appPackageProvider;
  }

  /**
   * Keeps the providers unresolved until injectMembers is called.
   */
  public static MembersInjector<UserRequester> create(Provider<ApiClient> apiClientProvider,
      Provider<UserCurrentApiResponseParser> apiResponseParserProvider,
      Provider<UserMapper> userMapperProvider, Provider<AppPackage> appPackageProvider) {
    return new UserRequester_MembersInjector(apiClientProvider, apiResponseParserProvider, userMapperProvider, appPackageProvider);
  }

  /**
   * Providers are called once per injection in the order apiClient, apiResponseParser, userMapper,
   * appPackage. If one throws, the fields before it are already set and those after it keep their
   * earlier values.
   */
  @Override
  public void injectMembers(UserRequester instance) {
    instance.apiClient = apiClientProvider.get();
    injectApiResponseParser(instance, apiResponseParserProvider.get());
    injectUserMapper(instance, userMapperProvider.get());
    injectAppPackage(instance, appPackageProvider.get());
  }

  /**
   * Writes the field named in the annotation with the given value as is, with no check.
   */
  @InjectedFieldSignature("velrato.android.common.domain.api.user.requester.UserRequester.apiResponseParser")
  public static void injectApiResponseParser(UserRequester instance,
      UserCurrentApiResponseParser apiResponseParser) {
    instance.apiResponseParser = apiResponseParser;
  }

  @InjectedFieldSignature("velrato.android.common.domain.api.user.requester.UserRequester.userMapper")
  public static void injectUserMapper(UserRequester instance, UserMapper userMapper) {
    instance.userMapper = userMapper;
  }

  @InjectedFieldSignature("velrato.android.common.domain.api.user.requester.UserRequester.appPackage")
  public static void injectAppPackage(UserRequester instance, AppPackage appPackage) {
    instance.appPackage = appPackage;
  }
}
