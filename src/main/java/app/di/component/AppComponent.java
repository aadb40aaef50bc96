package app.di.component;

import android.app.Application;

import app.annotation.nullness.NonNull;
import app.annotation.nullness.Nullable;
import app.devices.AuthResult;
import app.devices.Community;
import app.devices.DeviceProfile;
import app.devices.OnboardingInfo;
import app.devices.SessionState;
import config.ModuleState;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

import kotlin.Pair;

import tv.caldelio.lib.di.Component;
import tv.caldelio.threeready.api.generic.IsoLanguage;
import tv.caldelio.threeready.api.tv.model.TvChannel;

/**
 * Reactive counterpart of BlockingAppComponent. Operations that return boolean or void there
 * return Completable here, and value getters return Single. fetchAuthResult, authenticate and
 * setLanguage pair with loadAuthResult, login and applyLanguage.
 */
public interface AppComponent extends Component {
    @NonNull
    Completable setAudioLanguages(@Nullable IsoLanguage first, @Nullable IsoLanguage second);

    @NonNull
    Completable setChannelLanguages(@NonNull String channelId, @Nullable IsoLanguage first, @Nullable IsoLanguage second);

    @NonNull
    Completable setSubtitleLanguages(@Nullable IsoLanguage first, @Nullable IsoLanguage second);

    @NonNull
    Completable selectProfile(@NonNull String profileId);

    @NonNull
    Completable removeProfile(@NonNull String profileId);

    @NonNull
    Completable saveOnboardingInfo(@NonNull OnboardingInfo info);

    @NonNull
    Single<AuthResult> fetchAuthResult();

    @NonNull
    Completable setChannels(@NonNull List<? extends TvChannel> channels);

    @NonNull
    Single<List<Community>> getCommunities();

    @NonNull
    Completable setLanguage(@NonNull IsoLanguage language);

    @NonNull
    Completable clearCache();

    /**
     * The only synchronous member, with no counterpart in BlockingAppComponent.
     */
    @NonNull
    Application getApplication();

    @NonNull
    Single<OnboardingInfo> getOnboardingInfo();

    @NonNull
    Completable createProfile(@NonNull String name);

    @NonNull
    Completable createDevice(@NonNull String name);

    @NonNull
    Completable saveSettings(@NonNull String value);

    @NonNull
    Completable refresh();

    @NonNull
    Completable selectCommunity(@NonNull Community community);

    @NonNull
    Completable resetSettings();

    @NonNull
    Single<AuthResult> authenticate(@NonNull String username, @NonNull String password);

    @NonNull
    Single<Pair<List<DeviceProfile>, Integer>> getProfiles();

    /**
     * Emits lists over time, whereas the blocking getModuleStates returns a single List.
     */
    @NonNull
    Observable<List<ModuleState>> getModuleStates();

    @NonNull
    Observable<SessionState> observeSessionState();

    @NonNull
    Completable updateOnboardingInfo(@NonNull OnboardingInfo info);
}
