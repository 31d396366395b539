/*
 * Fills six dependency fields of an AccessRequester that already exists, taking each value from
 * its own provider. The constructor and create only store the providers. Each call to
 * injectMembers asks every provider for a value once and writes the fields in a fixed order.
 * apiClient is assigned directly. The other five fields go through public static inject methods,
 * which other code can also call with a value it already holds. Whether instances are shared
 * between requesters depends only on what the providers return.
 */
package velrato.android.common.domain.api.access;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import velrato.android.common.data.AppPackage;
import velrato.android.common.data.api.ApiClient;
import velrato.android.common.data.http.HttpRequester;
import velrato.android.common.domain.api.user.response.UserCurrentApiResponseParser;
import velrato.android.common.domain.model.user.UserMapper;
import velrato.android.common.presentation.resource.ResourceRetriever;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AccessRequester_MembersInjector implements MembersInjector<AccessRequester> {
  /**
   * Has no static inject method in this class; injectMembers writes its value straight into the
   * apiClient field.
   */
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<UserCurrentApiResponseParser> apiResponseParserProvider;

  private final Provider<UserMapper> userMapperProvider;

  private final Provider<AppPackage> appPackageProvider;

  private final Provider<HttpRequester> httpRequesterProvider;

  private final Provider<ResourceRetriever> resourceRetrieverProvider;

  /**
   * Stores the providers without calling them or checking them for null; no values are fetched
   * until injectMembers runs.
   */
  public AccessRequester_MembersInjector(Provider<ApiClient> apiClientProvider,
      Provider<UserCurrentApiResponseParser> apiResponseParserProvider,
      Provider<UserMapper> userMapperProvider, Provider<AppPackage> appPackageProvider,
      Provider<HttpRequester> httpRequesterProvider,
      Provider<ResourceRetriever> resourceRetrieverProvider) {
    this.apiClientProvider = apiClientProvider;
    this.apiResponseParserProvider = apiResponseParserProvider;
    this.userMapperProvider = userMapperProvider;
    this.appPackageProvider = appPackageProvider;
    this.httpRequesterProvider = httpRequesterProvider;
    this.resourceRetrieverProvider = resourceRetrieverProvider;
  }

  /**
   * Same as calling the constructor, returned as the MembersInjector interface type.
   */
  public static MembersInjector<AccessRequester> create(Provider<ApiClient> apiClientProvider,
      Provider<UserCurrentApiResponseParser> apiResponseParserProvider,
      Provider<UserMapper> userMapperProvider, Provider<AppPackage> appPackageProvider,
      Provider<HttpRequester> httpRequesterProvider,
      Provider<ResourceRetriever> resourceRetrieverProvider) {
    return new AccessRequester_MembersInjector(apiClientProvider, apiResponseParserProvider,
        userMapperProvider, appPackageProvider, httpRequesterProvider, resourceRetrieverProvider);
  }

  /**
   * Calls get on each provider once per call, in the order the fields are listed here. If a
   * provider throws, the fields before it are already set and those after it are left unchanged.
   * Calling this again replaces all six fields with fresh values from the providers.
   */
  @Override
  public void injectMembers(AccessRequester instance) {
    instance.apiClient = apiClientProvider.get();
    injectApiResponseParser(instance, apiResponseParserProvider.get());
    injectUserMapper(instance, userMapperProvider.get());
    injectAppPackage(instance, appPackageProvider.get());
    injectHttpRequester(instance, httpRequesterProvider.get());
    injectResourceRetriever(instance, resourceRetrieverProvider.get());
  }

  /**
   * The annotation records the full name of the field this method writes; the method assigns the
   * given value as is, including null.
   */
  @InjectedFieldSignature("velrato.android.common.domain.api.access.AccessRequester.apiResponseParser")
  public static void injectApiResponseParser(AccessRequester instance,
      UserCurrentApiResponseParser apiResponseParser) {
    instance.apiResponseParser = apiResponseParser;
  }

  @InjectedFieldSignature("velrato.android.common.domain.api.access.AccessRequester.userMapper")
  public static void injectUserMapper(AccessRequester instance, UserMapper userMapper) {
    instance.userMapper = userMapper;
  }

  @InjectedFieldSignature("velrato.android.common.domain.api.access.AccessRequester.appPackage")
  public static void injectAppPackage(AccessRequester instance, AppPackage appPackage) {
    instance.appPackage = appPackage;
  }

  @InjectedFieldSignature("velrato.android.common.domain.api.access.AccessRequester.httpRequester")
  public static void injectHttpRequester(AccessRequester instance, HttpRequester httpRequester) {
    instance.httpRequester = httpRequester;
  }

  /**
   * Last field written by injectMembers, so it is set only when all five providers called before
   * it succeed.
   */
  @InjectedFieldSignature("velrato.android.common.domain.api.access.AccessRequester.resourceRetriever")
  public static void injectResourceRetriever(AccessRequester instance,
      ResourceRetriever resourceRetriever) {
    instance.resourceRetriever = resourceRetriever;
  }
}
