/*
 * Builds SocialUpdateApiRepository objects: get() constructs a bare instance, then sets
 * retrofitApiClient and socialUpdateMapper through the static setters of
 * SocialUpdateApiRepository_MembersInjector. The factory and that injector therefore write the
 * fields in one shared way. Every get() call returns a new object and asks each provider once.
 */
package velrato.android.common.domain.api.socialupdate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.model.socialupdate.SocialUpdateMapper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SocialUpdateApiRepository_Factory implements Factory<SocialUpdateApiRepository> {
  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  private final Provider<SocialUpdateMapper> socialUpdateMapperProvider;

  /**
   * Nothing is resolved here; the providers are first called inside get().
   */
  public SocialUpdateApiRepository_Factory(Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<SocialUpdateMapper> socialUpdateMapperProvider) {
    this.retrofitApiClientProvider = retrofitApiClientProvider;
    this.socialUpdateMapperProvider = socialUpdateMapperProvider;
  }

  @Override
  public SocialUpdateApiRepository get() {
    // Fields are set only after the constructor returns, so the SocialUpdateApiRepository
    // constructor cannot rely on them.
    SocialUpdateApiRepository instance = newInstance();
    SocialUpdateApiRepository_MembersInjector.injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
    SocialUpdateApiRepository_MembersInjector.injectSocialUpdateMapper(instance, socialUpdateMapperProvider.get());
    return instance;
  }

  public static SocialUpdateApiRepository_Factory create(
      Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<SocialUpdateMapper> socialUpdateMapperProvider) {
    return new SocialUpdateApiRepository_Factory(retrofitApiClientProvider, socialUpdateMapperProvider);
  }

  /**
   * Returns an instance whose two dependency fields are still unset.
   */
  public static SocialUpdateApiRepository newInstance() {
    return new SocialUpdateApiRepository();
  }
}
