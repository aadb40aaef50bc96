/*
 * Keeps the current playback type and state, plus a map from type to state, all as public mutable
 * fields. reset returns it to Stopped with no type and an empty map.
 */
package tv.caldelio.threeready.player.model;

import androidx.annotation.NonNull;

import java.util.EnumMap;
import java.util.Map;

import tv.caldelio.threeready.player.contract.PlaybackDomain;
import tv.caldelio.threeready.player.contract.PlaybackState;
import tv.caldelio.threeready.player.contract.PlaybackType;

public class PlaybackStateHolder {

    public final Map<PlaybackType, PlaybackState> stateByType = new EnumMap<>(PlaybackType.class);

    public @NonNull
    PlaybackState state = PlaybackState.Stopped;
    public PlaybackType type;

    public PlaybackStateHolder() {
    }

    public boolean matchesDomain(PlaybackDomain domain) {
        // False when no type is set.
        return type != null && type.getDomain().equals(domain);
    }


    public void reset() {
        this.state = PlaybackState.Stopped;
        this.type = null;
        this.stateByType.clear();
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        // Example: a null type, state Stopped and no map entries give "null=Stopped". Each map
        // entry then adds ";TYPE=STATE" in enum order.
        sb.append(type).append("=").append(state);
        for (Map.Entry<PlaybackType, PlaybackState> entry : stateByType.entrySet()) {
            sb.append(";").append(entry.getKey()).append("=").append(entry.getValue());
        }

        return sb.toString();
    }

}
