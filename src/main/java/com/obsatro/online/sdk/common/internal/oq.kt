package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.local.PreferenceDataHelper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The app's Koin modules, as MyApplication loads them.
 */
object oq {
    val a_4 = listOf(module {
        single { PreferenceDataHelper.getInstance(get())!! }
        single { RetrofitProvider.instance.getRetrofit(get())!!.create(ApiService2::class.java) }
        single { Dependencies(get(), get()) }
        single { LiveStore() }
        single { NetworkConnectivityLiveData(get()) }
        factory { DependencyFragment(get()) }
        factory { DependencyViewModel(get()) }
        factory { ProfileRepository(get()) }
        viewModel { StartupViewModel(get(), get()) }
        viewModel { AuthViewModel(get(), get()) }
        viewModel { LoginViewModel2(get(), get()) }
        viewModel { SignUpFormViewModel(get(), get()) }
        viewModel { LoginViewModel(get(), get(), get()) }
        viewModel { AuthViewModel3(get(), get()) }
        viewModel { AuthViewModel4(get()) }
        viewModel { NotificationSettingsViewModel(get(), get()) }
        viewModel { ProfileViewModel3(get()) }
        viewModel { ProfileViewModel4(get(), get()) }
        single { WalletSyncUseCase(get(), get()) }
        viewModel { FriendsViewModel(get()) }
        viewModel { ProfileViewModel(get(), get()) }
        viewModel { FriendsViewModel2(get(), get()) }
        // home: the home screen, explore's list and map, the help dialog
        viewModel { MapViewModel(get(), get(), get(), get(), get(), get()) }
        viewModel { ActivityListViewModel() }
        viewModel { ExploreViewModel(get()) }
        viewModel { NearbySearchViewModel(get(), RemoteServiceHelper.getRetrofit(get())!!.create(ActivityApi::class.java)) }
        viewModel { RewardsViewModel2(get()) }
    })
}
