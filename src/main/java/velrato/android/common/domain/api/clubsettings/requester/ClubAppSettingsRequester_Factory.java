/*
 * Builds ClubAppSettingsRequester objects for dependency injection. get creates an object with the
 * no-argument constructor and then fills its three dependency fields. apiClient is assigned
 * directly. mapper and apiResponseParser are set through the static methods of
 * ClubAppSettingsRequester_MembersInjector, so both classes write these fields the same way. Each
 * call to get returns a new object and asks each provider for a value once.
 */
package velrato.android.common.domain.api.clubsettings.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.common.data.api.ApiClient;
import velrato.android.common.domain.api.clubsettings.response.ClubAppSettingsApiResponseParser;
import velrato.android.common.domain.model.club.appsettings.ClubAppSettingsMapper;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class ClubAppSettingsRequester_Factory implements Factory<ClubAppSettingsRequester> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<ClubAppSettingsMapper> mapperProvider;

  private final Provider<ClubAppSettingsApiResponseParser> apiResponseParserProvider;

  public ClubAppSettingsRequester_Factory(Provider<ApiClient> apiClientProvider,
      Provider<ClubAppSettingsMapper> mapperProvider,
      Provider<ClubAppSettingsApiResponseParser> apiResponseParserProvider) {
    this.apiClientProvider = apiClientProvider;
    this.mapperProvider = mapperProvider;
    this.apiResponseParserProvider = apiResponseParserProvider;
  }

  /**
   * Order: construct first, then apiClient, mapper and apiResponseParser. The object is returned
   * only after all three fields are set.
   */
  @Override
  public ClubAppSettingsRequester get() {
    ClubAppSettingsRequester instance = newInstance();
    instance.apiClient = apiClientProvider.get();
    ClubAppSettingsRequester_MembersInjector.injectMapper(instance, mapperProvider.get());
    ClubAppSettingsRequester_MembersInjector.injectApiResponseParser(instance, apiResponseParserProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none of them is called until get runs.
   */
  public static ClubAppSettingsRequester_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<ClubAppSettingsMapper> mapperProvider,
      Provider<ClubAppSettingsApiResponseParser> apiResponseParserProvider) {
    return new ClubAppSettingsRequester_Factory(apiClientProvider, mapperProvider, apiResponseParserProvider);
  }

  /**
   * Returns an object with none of the three dependency fields set; get, or a members injector,
   * must fill them before use.
   */
  public static ClubAppSettingsRequester newInstance() {
    return new ClubAppSettingsRequester();
  }
}
