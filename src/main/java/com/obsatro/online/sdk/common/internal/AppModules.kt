/*
 * Builds the Koin module that tells the dependency graph how to construct thirty-five
 * view-model-bound objects, each from a lambda whose constructor arguments are all filled by
 * get(). ModuleDefinition is the declaration handed to module(), so its invoke body runs once,
 * when AppModules is initialized, and only records the lambdas; no object is built then. A lambda
 * runs later, when a screen asks Koin for its type, and only at that moment are its get() calls
 * matched against the modules loaded alongside this one.
 */
package com.obsatro.online.sdk.common.internal

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * As an object, AppModules is initialized once per process, so appModule and its definitions are
 * created a single time and shared by every caller.
 */
object AppModules {

    @JvmField
    val appModule: Module = module(
        moduleDeclaration = ModuleDefinition
    )

    /**
     * Implements the plain function type (Module) -> Unit so it can stand in for the Module.() ->
     * Unit declaration that module() expects; Kotlin treats the two types as interchangeable.
     */
    object ModuleDefinition : (Module) -> Unit {
        // Receives the module being built; each viewModel call below adds one definition keyed by
        // the class its lambda returns, and every class here appears once, so the order of these
        // blocks has no effect on what a request gets.
        override fun invoke(module: Module) {

            // When requested through Koin's view-model delegates, creation goes through the
            // Android ViewModelProvider, so a screen asking again from the same
            // ViewModelStoreOwner gets the retained instance and this lambda runs again only after
            // that owner is cleared.
            module.viewModel {
                // Adding a constructor parameter here needs a matching definition of its type
                // somewhere in the graph; a missing one is reported only when this lambda runs,
                // not when the module loads.
                MapViewModelFactory(
                    liveStore = get(),
                    repository = get(),
                    observeLocationUpdateUseCase = get(),
                    stopLocationUpdateUseCase = get(),
                    sideMenuRepository = get(),
                    tripRepository = get(),
                    homeRepository = get(),
                    context = get(),
                    advertisementRepository = get(),
                    requestManagementRepository = get()
                )
            }


            module.viewModel {
                ViewModelFactory8(
                    repository = get(),
                    liveStore = get(),
                    stopListUseCaseImpl = get(),
                    appContext = get(),
                    advertisementRepository = get(),
                    requestManagementRepository = get()
                )
            }

            module.viewModel {
                ConstructorFactory2(
                    liveStore = get(),
                    onPostClick = get(),
                    venueRepository = get(),
                    likeRepository = get()
                )
            }

            module.viewModel {
                MatchesViewModelFactory(
                    contextUtils = get(),
                    userRepository = get(),
                    chatSocketManager = get(),
                    advertisementRepository = get(),
                    requestManagementRepository = get()
                )
            }

            module.viewModel {
                ViewModelFactory9(
                    userRepository = get(),
                    loginRepository = get(),
                    signUpRepository = get(),
                    contextUtils = get(),
                    advertisementRepository = get(),
                    requestManagementRepository = get()
                )
            }


            module.viewModel {
                // liveStore is requested by many entries; whether they share one store depends on
                // how the LiveStore definition itself is declared, not on anything in this module.
                LiveStoreViewModel(repository = get(), liveStore = get())
            }

            module.viewModel {
                ReflectiveViewModelFactory3(homeRepository = get(),
                    advertisementRepository = get(),
                    requestManagementRepository = get(),
                    fetchActiveTripUseCase = get())
            }


            module.viewModel {
                SearchViewModelFactory(
                    repository = get(),
                    contextUtils = get(),
                    userRepository = get(),
                    searchGPlaceJsonHelper = get(),
                    countriesRepository = get(),
                    advertisementRepository = get(),
                    requestManagementRepository = get()
                )
            }

            module.viewModel {
                // Uses the same ten argument names as MapViewModelFactory above, listed in another
                // order; because each get() resolves by the parameter's type, the order of named
                // arguments changes nothing.
                HomeViewModelFactory(
                    requestManagementRepository = get(),
                    liveStore = get(),
                    repository = get(),
                    observeLocationUpdateUseCase = get(),
                    stopLocationUpdateUseCase = get(),
                    sideMenuRepository = get(),
                    tripRepository = get(),
                    homeRepository = get(),
                    context = get(),
                    advertisementRepository = get()
                )
            }

            module.viewModel {
                ReflectiveViewModelFactory(
                    repository = get(),
                    liveStore = get(),
                    approveUserReqUseCaseImpl = get(),
                    cancelUserRequestUseCase = get(),
                    likeUseCase = get(),
                    advertisementRepository = get(),
                    requestManagementRepository = get(),
                )
            }

            module.viewModel {
                CreateProfileViewModelFactory(
                    repository = get(),
                    useCase = get(),
                    currentUserDetailsUseCase = get(),
                    localDbRepository = get(),
                    contextUtils = get(),
                    advertisementRepository = get(),
                    requestManagementRepository = get(),
                    upgradePlanUseCase = get(),
                )
            }

            module.viewModel {
                SettingsViewModelFactory(
                    userRepository = get(),
                    signUpRepository = get(),
                    loginRepository = get(),
                    homeRepository = get(),
                    advertisementRepository = get(),
                    requestManagementRepository = get(),
                    advUpdateScheduleRepository = get()
                )
            }

            module.viewModel {
                RefreshTimerViewModelFactory(
                    userRepository = get(),
                    liveStore = get(),
                    postRepository = get(),
                    logInUseCase = get()
                )
            }

            module.viewModel {
                DislikeViewModelFactory(postRepository = get(), homeRepository = get())
            }


            module.viewModel {
                ViewModelFactory11(loginRepository = get())
            }

            module.viewModel {
                ViewModelFactory(
                    userRepository = get(),
                    matchRepository = get(),
                    liveStore = get(),
                    contextUtils = get(),
                    getFriendsUseCase = get(),
                    advertisementRepository = get(),
                    requestManagementRepository = get(),
                    stickerRepository = get()
                )
            }

            module.viewModel {
                ViewModelFactory2(
                    liveStore = get(),
                    contextUtils = get(),
                    userRepository = get(),
                    matchRepository = get(),
                    getRequestsUseCase = get(),
                    advertisementRepository = get(),
                    requestManagementRepository = get()
                )
            }

            module.viewModel {
                ViewModelFactory4(authRepository = get())
            }

            module.viewModel {
                ViewModelFactory6(
                    liveStore = get(),
                    preferenceUtils = get(),
                    advertisementRepository = get(),
                    requestManagementRepository = get()
                )
            }

            module.viewModel {
                OnBoardingViewModelFactory(preference = get())
            }

            module.viewModel {
                LoginViewModelFactory(loginRepository = get())
            }

            module.viewModel {
                ForgotPasswordViewModelFactory(authRepository = get())
            }

            module.viewModel {
                // creator comes from the graph; the trailing lambda calls the function it receives
                // and wraps that result with parametersOf into a Koin ParametersHolder, so the
                // value is produced only when the lambda is invoked, not at registration.
                ViewModelCreator3(creator = get()) { parametersDefinition ->
                    org.koin.core.parameter.parametersOf(parametersDefinition())
                }
            }

            module.viewModel {
                EmailOtpViewModelFactory(contextUtils = get(), userRepository = get())
            }

            module.viewModel {
                InstanceFactory(
                    retrofitBuilder = get(),
                    contextUtils = get(),
                    authRepository = get(),
                    homeRepository = get()
                )
            }

            module.viewModel {
                SignUpViewModelFactory(repository = get())
            }

            module.viewModel {
                ViewModelCreator2(repository = get())
            }


            module.viewModel {
                ReflectiveViewModelFactory2(
                    matchRepository = get(),
                    chatSocketManager = get()
                )
            }

            module.viewModel {
                ViewModelFactory10(userRepository = get())
            }

            module.viewModel {
                ReferralViewModelCreator(referralRepository = get())
            }

            module.viewModel {
                // ProfileViewModel's constructor takes a UserRepository and a LiveStore, so these
                // two get() calls need definitions of exactly those types.
                ProfileViewModel(profileRepository = get(), liveStore = get())
            }

            module.viewModel {
                HelpViewModelFactory(repository = get())
            }

            module.viewModel {
                // Same wrapping lambda as the ViewModelCreator3 entry, but this call passes
                // nothing resolved from the graph, only the lambda.
                ViewModelCreator { parametersDefinition ->
                    org.koin.core.parameter.parametersOf(parametersDefinition())
                }
            }

            module.viewModel {
                ViewModelFactory5(
                    matchRepository = get(),
                    contextUtils = get(),
                    getFriendsUseCase = get(),
                    advertisementRepository = get(),
                    requestManagementRepository = get(),
                    remoteConfigUtils = get()
                )
            }

            module.viewModel {
                // locationViewModel is resolved by get() like the other arguments, so its type
                // needs a definition of its own in a loaded module.
                FilterViewModelFactory(locationViewModel = get(), userRepository = get(),advertisementRepository = get(),requestManagementRepository = get(),)
            }
        }

    }

}
