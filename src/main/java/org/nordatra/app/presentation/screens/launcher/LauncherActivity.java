package org.nordatra.app.presentation.screens.launcher;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;

import org.nordatra.analytics.domain.model.AnalyticsEvent;
import org.nordatra.app.presentation.screens.home.ChildHomeActivity;
import org.nordatra.app.presentation.screens.splash.ChildSplashFragment;
import org.nordatra.base.mvp.mainactivity.container.DialogContainer;
import org.nordatra.base.mvp.mainactivity.container.ScreenContainer;

import unnamed.PresenterFactory;
import unnamed.ChildChecker;
import unnamed.StartupController;
import unnamed.AppRouter;
import unnamed.OverlayController;
import unnamed.Holder;
import unnamed.Navigator;
import unnamed.AnalyticsTracker;
import unnamed.PushHandler;
import unnamed.ScreenNavigator;
import unnamed.ScreenParams;
import unnamed.PlayServicesChecker;
import unnamed.Layouts;
import unnamed.LaunchController;
import unnamed.IntentUtils;
import unnamed.IntentFlags;
import unnamed.DeepLink;
import unnamed.GooglePlayChecker;
import unnamed.DeepLinkResolver;
import unnamed.WelcomeScreen;
import unnamed.AppInitializer;
import unnamed.ChildHomeParams;
import unnamed.HomeNavigationParams;
import unnamed.AuthChecker;
import unnamed.KeyHandler;
import unnamed.DeepLinkRouter;
import unnamed.AppStartupTask;
import unnamed.SupportInitializer;
import unnamed.UserHolder;
import unnamed.NotificationInitializer;
import unnamed.SubscriptionHandle;
import unnamed.UriRouter;
import unnamed.StoreProvider;
import unnamed.SdkInitializer;
import unnamed.IntercomHandler;
import unnamed.ViewIds;
import unnamed.Logger;
import unnamed.ServiceLocator;
import unnamed.ActivityLauncher;
import unnamed.LifecycleTracker;

public class LauncherActivity extends AppCompatActivity implements ChildSplashFragment.SplashListener {
    private final Holder<UserHolder> userHolder = ServiceLocator.inject(UserHolder.class);
    private final Holder<AnalyticsTracker> analyticsTrackerHolder = ServiceLocator.inject(AnalyticsTracker.class);
    private final Holder<PushHandler> pushHandlerHolder = ServiceLocator.inject(PushHandler.class);
    private final Holder<Navigator> navigatorHolder = ServiceLocator.inject(Navigator.class);
    private final Holder<AuthChecker> authHolder = ServiceLocator.inject(AuthChecker.class);
    private final Holder<WelcomeScreen> welcomeHolder = ServiceLocator.inject(WelcomeScreen.class);
    private final Holder<ChildChecker> childCheckHolder = ServiceLocator.inject(ChildChecker.class);
    private final Holder<PresenterFactory> presenterFactoryHolder = ServiceLocator.inject(PresenterFactory.class);
    private final Holder<AppRouter> appRouterHolder = ServiceLocator.inject(AppRouter.class);
    private final Holder<AppInitializer> initializerHolder = ServiceLocator.inject(AppInitializer.class);
    private final Holder<KeyHandler> keyHandlerHolder = ServiceLocator.inject(KeyHandler.class);
    private final Holder<DeepLinkRouter> deepLinkHolder = ServiceLocator.inject(DeepLinkRouter.class);
    private final Holder<DeepLinkResolver> intentHandlerHolder = ServiceLocator.inject(DeepLinkResolver.class);
    private final Holder<StartupController> startupHolder = ServiceLocator.inject(StartupController.class);
    private final Holder<OverlayController> overlayHolder = ServiceLocator.inject(OverlayController.class);
    private final Holder<StoreProvider> storeHolder = ServiceLocator.inject(StoreProvider.class);
    private final Holder<LifecycleTracker> lifecycleHolder = ServiceLocator.inject(LifecycleTracker.class);
    private final Holder<IntercomHandler> intercomHolder = ServiceLocator.inject(IntercomHandler.class);
    private final Holder<UriRouter> uriRouterHolder = ServiceLocator.inject(UriRouter.class);
    private final Holder<PlayServicesChecker> playServicesHolder = ServiceLocator.inject(PlayServicesChecker.class);
    private SubscriptionHandle splashSubscription = null;
    private Holder<SdkInitializer> sdkInitializerHolder = ServiceLocator.inject(SdkInitializer.class);
    private ScreenNavigator screenNavigator;
    private LaunchController launchController;

    /**
     * Runs after the splash completes or fails. It needs launchController, which is created in
     * onCreate. Startup errors from the launch controller still advance to the next screen.
     */
    private void initServices(@NonNull final View view) {
        ((NotificationInitializer) ServiceLocator.get(NotificationInitializer.class)).init();
        ((SupportInitializer) ServiceLocator.get(SupportInitializer.class)).init();
        ((AppStartupTask) ServiceLocator.get(AppStartupTask.class)).init();

        sdkInitializerHolder.getValue().init(getApplication());

        launchController.prepare((t) -> onStartupError(view, t));
    }

    private void handleIntent(Intent intent) {
        appRouterHolder.getValue().processIntent(intent);
        String action = intent.getAction();
        Uri intentData = intent.getData();

        // A null data URI throws here and is only logged, so such intents skip the intercom check.
        try {
            if (intentData.toString().contains("intercom_sdk")) {
                intercomHolder.getValue().handlePush();
            }
        } catch (Exception e) {
            Logger.tag("LauncherActivityPingo").debug("it's not an intercom push");
        }

        // Only VIEW intents with a data URI are routed.
        if (Intent.ACTION_VIEW.equals(action) && intentData != null) {
            Logger.tag("LauncherActivityPingo").debug("intentData = %s", intentData.toString());
            uriRouterHolder.getValue().route(intentData);
        }
    }

    private boolean hasUser() {
        return userHolder.getValue().get() != null;
    }

    /**
     * Returns Unit to satisfy the Kotlin function type of the prepare callback.
     */
    private Unit onStartupError(View view, Throwable throwable) {
        proceedToNextScreen(view);
        return Unit.INSTANCE;
    }

    private void onSplashCompleted(View view) throws Exception {
        initServices(view);
    }

    private void onSplashFailed(View view, Throwable throwable) throws Exception {
        initServices(view);
    }

    private ViewGroup getContainerView() {
        return findViewById(ViewIds.container);
    }

    @Override
    public void onCompleteSplash(@NonNull View view) {
        // Kept so onDestroy can dispose it. Success and failure both continue into initServices.
        splashSubscription = appRouterHolder.getValue().initialize()
                .subscribe(() -> onSplashCompleted(view), t -> onSplashFailed(view, t));
    }

    /**
     * When a link resolves and the router accepts it, the link is stripped from the stored intent
     * and this activity finishes. True tells onCreate to stop routing; onNewIntent ignores the
     * result.
     */
    private boolean handleDeepLink() {
        Intent intent = getIntent();
        String action = IntentUtils.getSource(intent);
        DeepLink link = intentHandlerHolder.getValue().resolve(getIntent());
        if (link != null && deepLinkHolder.getValue().open(link, action)) {
            setIntent(intentHandlerHolder.getValue().removeLink(intent));
            finish();
            return true;
        }
        return false;
    }

    private void proceedToNextScreen(View view) {
        Intent intent = getIntent();
        boolean isStartSOS = false;
        if (intent != null) {
            isStartSOS = intent.getBooleanExtra("START_SOS_KEY", false);
            String messageId = intent.getStringExtra("google.message_id");
            if (messageId != null) {
                analyticsTrackerHolder.getValue().track(new AnalyticsEvent.String(
                        "push_open",
                        messageId,
                        true,
                        false
                ));
            }
        }
        // The SOS flag and push analytics are read before a restart drops the intent, so they
        // still apply. Only the extras forwarded to child home are lost.
        boolean isRestart = IntentFlags.isRestart(intent);

        if (isRestart) {
            intent = null;
        }

        // Priority order: overlay, then child home, then welcome screen.
        if (overlayHolder.getValue().shouldShow()) {
            overlayHolder.getValue().show(view);
        } else if (childCheckHolder.getValue().isChild()) {
            ActivityLauncher.INSTANCE.start(LauncherActivity.this, 4, new HomeNavigationParams(new ChildHomeParams(null, isStartSOS)), ChildHomeActivity.class, intent != null ? intent.getExtras() : null);
            finish();
        } else {
            welcomeHolder.getValue().show(view);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the Play-services check, so intent routing happens even when the screen goes
        // no further.
        handleIntent(getIntent());

        keyHandlerHolder.getValue().attach(this);
        lifecycleHolder.getValue().onLaunch();

        // On Google-store builds without Play services, only the unavailability screen is shown.
        // Layout, launchController and screenNavigator then stay unset, which is why onBackPressed
        // checks for null.
        if (storeHolder.getValue().getStore() == StoreProvider.Type.GOOGLE && !GooglePlayChecker.isAvailable(this)) {
            playServicesHolder.getValue().showUnavailable(this, -1);
            return;
        }

        setContentView(Layouts.activityLauncher);

        launchController = presenterFactoryHolder.getValue().createLaunchController(false);
        startupHolder.getValue().start();
        initializerHolder.getValue().init();

        // Must come after setContentView, which supplies the container fragments, and before
        // openOnboarding, which uses screenNavigator.
        setupNavigation();

        if (handleDeepLink()) {
            return;
        }

        if (pushHandlerHolder.getValue().handle(this, getIntent())) {
            finish();
            return;
        }

        if (shouldShowOnboarding(savedInstanceState)) {
            // The flag is cleared before opening, so onboarding is not shown again on the next
            // launch.
            authHolder.getValue().setShowOnboarding(false);
            openOnboarding();
        } else {
            proceedToNextScreen(null);
        }


    }

    private void setupNavigation() {
        ScreenContainer screenContainer = (ScreenContainer) getSupportFragmentManager().findFragmentById(ViewIds.screenContainer);
        DialogContainer dialogContainer = (DialogContainer) getSupportFragmentManager().findFragmentById(ViewIds.dialogContainer);

        screenNavigator = new ScreenNavigator(
            this,
            () -> getContainerView(),
            screenContainer.getChildFragmentManager(),
            dialogContainer.getChildFragmentManager(),
            getSupportFragmentManager(),
            ViewIds.screenContainer,
            ViewIds.dialogContainer,
            0
        );
        navigatorHolder.getValue().setNavigator(screenNavigator);
    }

    private boolean shouldShowOnboarding(Bundle savedState) {
        // && binds tighter than ||, so onboarding always shows when there is no user, whatever the
        // saved state. Otherwise it shows only on a fresh start with the flag set.
        return authHolder.getValue().shouldShowOnboarding() && savedState == null || !hasUser();
    }

    private void openOnboarding() {
        ScreenParams params = new ScreenParams();
        params.setCancelable(false);
        screenNavigator.open(73, params);
    }


    @Override
    protected void onDestroy() {
        if (splashSubscription != null) {
            splashSubscription.dispose();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(final int code, KeyEvent event) {
        // The key handler sees every key, and default handling still runs afterwards.
        keyHandlerHolder.getValue().onKeyDown(code, ViewIds.screenContainer);
        return super.onKeyDown(code, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        Logger.tag("LauncherActivityPingo").debug("intent = %s", intent.toString());
        handleIntent(intent);
        handleDeepLink();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The shared navigator holds this activity's navigator only while it is resumed; onResume
        // restores it.
        navigatorHolder.getValue().setNavigator(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        navigatorHolder.getValue().setNavigator(screenNavigator);
    }

    @Override
    public void onBackPressed() {
        // screenNavigator is null when the Play-services early return skipped setup.
        if (screenNavigator == null || !screenNavigator.handleBack()) {
            super.onBackPressed();
        }
    }
}
