/*
 * Mutable form of PlaybackStatus whose setters chain and whose build returns this same object.
 * equals and hashCode use only type and state, comparing them by identity. A builder never equals
 * a plain PlaybackStatus.
 */
package tv.caldelio.threeready.player.model;

import java.util.Objects;

import tv.caldelio.threeready.player.contract.PlaybackState;
import tv.caldelio.threeready.player.contract.PlaybackType;

public class PlaybackStatusBuilder extends PlaybackStatus {

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlaybackStatusBuilder)) return false;
        PlaybackStatusBuilder that = (PlaybackStatusBuilder) o;
        return type == that.type &&
                state == that.state;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, state);
    }

    public PlaybackStatus build() {
        return this;
    }

    public PlaybackStatusBuilder setState(PlaybackState state) {
        this.state = state;
        return this;
    }

    public PlaybackStatusBuilder setType(PlaybackType type) {
        this.type = type;
        return this;
    }
}
