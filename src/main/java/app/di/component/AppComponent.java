/*
 * Declares the reactive operations of a user and device component: language settings, PIN and
 * age-rating changes, device and community lookups, onboarding updates, login, logout and session
 * status. Commands return a Completable, lookups return a Single and ongoing feeds return an
 * Observable. The outcome of each call, failure included, therefore reaches the caller through
 * subscription rather than as a plain return value.
 */
package app.di.component;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * return Completable here, and value getters return Single. refreshSession and login
 * pair with BlockingAppComponent.refreshSession and login.
 */
public interface AppComponent extends Component {
    @NonNull
    Completable setAudioLanguages(@Nullable IsoLanguage first, @Nullable IsoLanguage second);

    @NonNull
    Completable setChannelLanguages(@NonNull String channelId, @Nullable IsoLanguage first, @Nullable IsoLanguage second);

    @NonNull
    Completable setSubtitleLanguages(@Nullable IsoLanguage first, @Nullable IsoLanguage second);

    @NonNull
    Completable deleteDevice(@NonNull String deviceId);

    @NonNull
    Completable changePinCode(@NonNull String newPin);

    @NonNull
    Completable updateHouseholdOnboarding(@NonNull OnboardingInfo info);

    @NonNull
    Single<AuthResult> refreshSession();

    /**
     * Takes TvChannel items, while observeViewControlList emits lists of ModuleState, so what is
     * set is not read back in the same type.
     */
    @NonNull
    Completable setViewControlList(@NonNull List<? extends TvChannel> channels);

    @NonNull
    Single<List<Community>> getAvailableCommunities();

    @NonNull
    Completable setLanguage(@NonNull IsoLanguage language);

    @NonNull
    Completable changePrivacyAgreement();

    /**
     * The only member that returns a plain object rather than a reactive type, so it gives its
     * result at once.
     */
    @NonNull
    Application getApplication();

    @NonNull
    Single<OnboardingInfo> getOnboardingInfo();

    @NonNull
    Completable changeAgeRating(@NonNull String ageRatingId);

    /**
     * A Completable carries no value, so the boolean that the blocking twin returns has no
     * counterpart here; only completion or an error reaches the caller.
     */
    @NonNull
    Completable checkPinCode(@NonNull String pin);

    @NonNull
    Completable setDeviceColorTheme(@NonNull String deviceColorTheme);

    @NonNull
    Completable logout();

    @NonNull
    Completable updateHouseholdCommunity(@NonNull Community community);

    @NonNull
    Completable stopUserSession();

    @NonNull
    Single<AuthResult> login(@NonNull String username, @NonNull String password);

    @NonNull
    Single<Pair<List<DeviceProfile>, Integer>> getDevices();

    /**
     * Emits lists over time, whereas the blocking getViewControlList returns a single List.
     */
    @NonNull
    Observable<List<ModuleState>> observeViewControlList();

    @NonNull
    Observable<SessionState> observeStatus();

    @NonNull
    Completable updateProfileOnboarding(@NonNull OnboardingInfo info);
}
