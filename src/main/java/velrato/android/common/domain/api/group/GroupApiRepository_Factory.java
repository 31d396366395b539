/*
 * Produces GroupApiRepository instances for Dagger by running the no-argument constructor and then
 * setting the Retrofit client and the group mapper. Both go through the static helpers of
 * GroupApiRepository_MembersInjector, and unlike the requester factories, no field is written
 * directly here.
 */
package velrato.android.common.domain.api.group;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.model.group.GroupMapper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GroupApiRepository_Factory implements Factory<GroupApiRepository> {
  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  private final Provider<GroupMapper> groupMapperProvider;

  public GroupApiRepository_Factory(Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<GroupMapper> groupMapperProvider) {
    this.retrofitApiClientProvider = retrofitApiClientProvider;
    this.groupMapperProvider = groupMapperProvider;
  }

  @Override
  public GroupApiRepository get() {
    // Each call returns a new object, and the Retrofit client provider is read before the mapper
    // provider.
    GroupApiRepository instance = newInstance();
    GroupApiRepository_MembersInjector.injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
    GroupApiRepository_MembersInjector.injectGroupMapper(instance, groupMapperProvider.get());
    return instance;
  }

  public static GroupApiRepository_Factory create(
      Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<GroupMapper> groupMapperProvider) {
    return new GroupApiRepository_Factory(retrofitApiClientProvider, groupMapperProvider);
  }

  /**
   * newInstance leaves both fields unset, so a caller that uses it alone must inject them before
   * the repository is used.
   */
  public static GroupApiRepository newInstance() {
    return new GroupApiRepository();
  }
}
