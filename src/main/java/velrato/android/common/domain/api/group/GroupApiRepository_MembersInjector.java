/*
 * Injects the Retrofit client and the group mapper into an existing GroupApiRepository.
 * injectMembers reads each provider once and passes the values to the two static setters. The
 * matching factory calls the same setters, so field assignment lives in one place.
 */
package velrato.android.common.domain.api.group;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.domain.model.group.GroupMapper;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class GroupApiRepository_MembersInjector implements MembersInjector<GroupApiRepository> {
  private final Provider<RetrofitApiClient> retrofitApiClientProvider;

  private final Provider<GroupMapper> groupMapperProvider;

  public GroupApiRepository_MembersInjector(Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<GroupMapper> groupMapperProvider) {
    this.retrofitApiClientProvider = retrofitApiClientProvider;
    this.groupMapperProvider = groupMapperProvider;
  }

  public static MembersInjector<GroupApiRepository> create(
      Provider<RetrofitApiClient> retrofitApiClientProvider,
      Provider<GroupMapper> groupMapperProvider) {
    return new GroupApiRepository_MembersInjector(retrofitApiClientProvider, groupMapperProvider);
  }

  /**
   * Existing field values are replaced. If the Retrofit client lookup throws, the sequence stops
   * there and groupMapper is left unchanged.
   */
  @Override
  public void injectMembers(GroupApiRepository instance) {
    injectRetrofitApiClient(instance, retrofitApiClientProvider.get());
    injectGroupMapper(instance, groupMapperProvider.get());
  }

  /**
   * The string records the exact field being set and has to follow it through any rename.
   */
  @InjectedFieldSignature("velrato.android.common.domain.api.group.GroupApiRepository.retrofitApiClient")
  public static void injectRetrofitApiClient(GroupApiRepository instance,
      RetrofitApiClient retrofitApiClient) {
    instance.retrofitApiClient = retrofitApiClient;
  }

  @InjectedFieldSignature("velrato.android.common.domain.api.group.GroupApiRepository.groupMapper")
  public static void injectGroupMapper(GroupApiRepository instance, GroupMapper groupMapper) {
    instance.groupMapper = groupMapper;
  }
}
