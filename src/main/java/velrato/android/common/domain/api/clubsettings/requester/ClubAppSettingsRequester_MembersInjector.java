/*
 * Writes the three dependency fields of a ClubAppSettingsRequester that already exists, using
 * values from stored providers. injectMembers calls each provider once per call: it sets apiClient
 * directly, then mapper and apiResponseParser through the static inject methods.
 * ClubAppSettingsRequester_Factory calls the same static methods on objects it creates itself, so
 * the two classes assign these fields the same way. Each call to injectMembers overwrites the
 * fields with new values from the providers.
 */
package velrato.android.common.domain.api.clubsettings.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import velrato.android.common.data.api.ApiClient;
import velrato.android.common.domain.api.clubsettings.response.ClubAppSettingsApiResponseParser;
import velrato.android.common.domain.model.club.appsettings.ClubAppSettingsMapper;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ClubAppSettingsRequester_MembersInjector implements MembersInjector<ClubAppSettingsRequester> {
  /**
   * Used only by injectMembers; there is no static method for apiClient, so the factory also
   * assigns that field itself.
   */
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<ClubAppSettingsMapper> mapperProvider;

  private final Provider<ClubAppSettingsApiResponseParser> apiResponseParserProvider;

  /**
   * Keeps the providers without calling them; values are fetched only in injectMembers.
   */
  public ClubAppSettingsRequester_MembersInjector(Provider<ApiClient> apiClientProvider,
      Provider<ClubAppSettingsMapper> mapperProvider,
      Provider<ClubAppSettingsApiResponseParser> apiResponseParserProvider) {
    this.apiClientProvider = apiClientProvider;
    this.mapperProvider = mapperProvider;
    this.apiResponseParserProvider = apiResponseParserProvider;
  }

  public static MembersInjector<ClubAppSettingsRequester> create(
      Provider<ApiClient> apiClientProvider, Provider<ClubAppSettingsMapper> mapperProvider,
      Provider<ClubAppSettingsApiResponseParser> apiResponseParserProvider) {
    return new ClubAppSettingsRequester_MembersInjector(apiClientProvider, mapperProvider, apiResponseParserProvider);
  }

  /**
   * If a provider's get throws, the fields assigned before it keep their new values and the later
   * ones are left unchanged.
   */
  @Override
  public void injectMembers(ClubAppSettingsRequester instance) {
    instance.apiClient = apiClientProvider.get();
    injectMapper(instance, mapperProvider.get());
    injectApiResponseParser(instance, apiResponseParserProvider.get());
  }

  /**
   * Public and static so the factory can set the mapper on an object it has just built; the value,
   * null included, is stored as is.
   */
  @InjectedFieldSignature("velrato.android.common.domain.api.clubsettings.requester.ClubAppSettingsRequester.mapper")
  public static void injectMapper(ClubAppSettingsRequester instance, ClubAppSettingsMapper mapper) {
    instance.mapper = mapper;
  }

  /**
   * The annotation gives the full name of the field written; like injectMapper, it does a plain
   * assignment with no checks.
   */
  @InjectedFieldSignature("velrato.android.common.domain.api.clubsettings.requester.ClubAppSettingsRequester.apiResponseParser")
  public static void injectApiResponseParser(ClubAppSettingsRequester instance,
      ClubAppSettingsApiResponseParser apiResponseParser) {
    instance.apiResponseParser = apiResponseParser;
  }
}
