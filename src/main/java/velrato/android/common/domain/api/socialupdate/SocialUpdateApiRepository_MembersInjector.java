/*
 * Fills the retrofitApiClient and socialUpdateMapper fields of a SocialUpdateApiRepository that
 * already exists. injectMembers draws one value from each provider and passes it to the matching
 * static setter. SocialUpdateApiRepository_Factory also calls those setters after building an
 * instance. The setters write the fields directly from this class, so those fields must stay
 * non-private.
 */
package velrato.android.common.domain.api.socialupdate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.model.socialupdate.SocialUpdateMapper;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SocialUpdateApiRepository_MembersInjector implements MembersInjector<SocialUpdateApiRepository> {
  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  private final Provider<SocialUpdateMapper> socialUpdateMapperProvider;

  public SocialUpdateApiRepository_MembersInjector(
      Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<SocialUpdateMapper> socialUpdateMapperProvider) {
    this.retrofitApiClientProvider = retrofitApiClientProvider;
    this.socialUpdateMapperProvider = socialUpdateMapperProvider;
  }

  /**
   * Keeps the providers without calling them until injectMembers is invoked.
   */
  public static MembersInjector<SocialUpdateApiRepository> create(
      Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<SocialUpdateMapper> socialUpdateMapperProvider) {
    return new SocialUpdateApiRepository_MembersInjector(retrofitApiClientProvider, socialUpdateMapperProvider);
  }

  /**
   * Each call draws fresh values, retrofitApiClient before socialUpdateMapper. Injecting the same
   * instance twice can swap its fields for new objects if the providers do not return a shared
   * one.
   */
  @Override
  public void injectMembers(SocialUpdateApiRepository instance) {
    injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
    injectSocialUpdateMapper(instance, socialUpdateMapperProvider.get());
  }

  /**
   * Stores the given value in the field named by the annotation, as given and unchecked.
   */
  @InjectedFieldSignature("velrato.android.common.domain.api.socialupdate.SocialUpdateApiRepository.retrofitApiClient")
  public static void injectRetrofitApiClient(SocialUpdateApiRepository instance,
      RetrofitApiClient retrofitApiClient) {
    instance.retrofitApiClient = retrofitApiClient;
  }

  @InjectedFieldSignature("velrato.android.common.domain.api.socialupdate.SocialUpdateApiRepository.socialUpdateMapper")
  public static void injectSocialUpdateMapper(SocialUpdateApiRepository instance,
      SocialUpdateMapper socialUpdateMapper) {
    instance.socialUpdateMapper = socialUpdateMapper;
  }
}
