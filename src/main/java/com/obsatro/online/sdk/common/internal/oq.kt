/*
 * Declares two Koin modules in a_4. The first holds preferences, the API service, shared stores,
 * and the auth, settings, profile, friends and wallet view models. The second holds profile
 * images, chat (the Room database, its DAOs and XMPP), matches, filter, activities and home.
 * Entries declared with single are built once and then shared, factory entries are built anew on
 * each get, and viewModel entries are built per owner. Each get() is resolved by type when its
 * definition first runs.
 */
package com.obsatro.online.sdk.common.internal

import androidx.room.Room
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.data.local.db.AppDatabase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The app's Koin modules, as MyApplication loads them.
 */
object oq {
    /**
     * Once both modules are loaded, get() resolves across both of them, so a definition may depend
     * on one declared in the other list entry.
     */
    val a_4 = listOf(module {
        single { ApplicationResolver.instance(this, it) as PreferenceDataHelper }
        // getRetrofit's result is forced with !!, so a null Retrofit throws when ApiService2 is
        // first requested.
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
        // wallet: the wallet screen and invite friends
        viewModel { com.ralronex.lavevent.ui.profile.wallet.WalletViewModel(get(), get(), get()) }
        viewModel { com.ralronex.lavevent.ui.invite.InviteFriendsViewModel(get()) }
    }, module {
        // own profile: the profile tab, photos
        viewModel { UserViewModel(get(), get(), get(), get()) }
        factory { ProfileImageUploader(get()) }
        viewModel { ImageUploadViewModel(get(), get(), get()) }
        // chat: the Room cache, the XMPP connection and the chat screen
        single { Room.databaseBuilder(get(), AppDatabase::class.java, "lavevent.db").build() }
        single { AppDatabaseProvider(this, it) as ChatDao }
        single { AppDatabaseDaoProvider()(this, it) as ChatUnreadDao }
        single { ChatRepository(get(), get(), get()) }
        // There is one XmppManager, so its connection, current room and credentials are shared by
        // every injector. The credentials are read only when it is first built.
        single { XmppManager(get()) }
        factory(definition = PreferenceHelperFactory)
        viewModel { ChatListViewModel(get(), get(), get(), get()) }
        // matches: the matches tab and the start-chat screen
        factory { MatchesRepository(get()) }
        viewModel { MatchesViewModel2(get(), get()) }
        viewModel { MatchesViewModel3(get()) }
        viewModel { MatchesViewModel(get(), get()) }
        // filter: the filter screen and the place search
        single { LocationRepository() }
        viewModel { LocationViewModel(get(), get(), get()) }
        viewModel { SearchViewModel(get()) }
        // activities: create and edit, own activity, others' activity
        factory { ActivityRepository(get(), get()) }
        viewModel { MatchesViewModel4(get(), get()) }
        viewModel { RewardsViewModel(get(), get()) }
        viewModel { CategoryViewModel(get()) }
        viewModel { DislikeViewModel(get(), get()) }
        // home: the home screen, explore's list and map, the help dialog
        viewModel { MapViewModel(get(), get(), get(), get(), get(), get()) }
        viewModel { ActivityListViewModel() }
        viewModel { ExploreViewModel(get()) }
        // ActivityApi is created inline from RemoteServiceHelper's Retrofit rather than injected,
        // so each NearbySearchViewModel gets its own service proxy.
        viewModel { NearbySearchViewModel(get(), RemoteServiceHelper.getRetrofit(get())!!.create(ActivityApi::class.java)) }
        viewModel { RewardsViewModel2(get()) }
    })
}
