package com.branovex.android.player;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.player.models.AdaptiveTrackInfo;
import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.TrackSelectionInfo;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Finds a matching XYZTrack in a set of tracks.
 */
class TrackMatcher {
    /**
     * Finds an AudioTrack in a list of AudioTracks that best matches a target.
     *
     * @param list list of AudioTrack object to search
     * @param targetTrack target AudioTrack to match.  Must not be null.
     * @return best matching AudioTrack, or null if no suitable track
     */
    @Nullable
    static AudioTrack findMatchingAudioTrack(
            @NonNull final List<AudioTrack> list,
            @NonNull final AudioTrack targetTrack) {

        // Try to find an exact match.  If we don't find one, fall back to heuristics.
        for (final AudioTrack track : list) {
            // An equal track wins outright, before any criterion is tried.
            if (track.equals(targetTrack)) {
                return track;
            }
        }

        // Not finding a clean match is normal for multiple Periods.  Try to do our best.
        List<MatchCriterion<AudioTrack>> criteria = Arrays.asList(
            new MatchCriterion<AudioTrack>() {
                @Override
                public boolean isMandatory() {
                    return false;
                }

                @Override
                public Object extractKey(AudioTrack audioTrack) {
                    return audioTrack.getLanguage();
                }
            },
            new MatchCriterion<AudioTrack>() {
                @Override
                public boolean isMandatory() {
                    return false;
                }

                @Override
                public Object extractKey(AudioTrack audioTrack) {
                    return audioTrack.getCodecs();
                }
            }
        );
        return findBestMatch(criteria, list, targetTrack);
    }


    /**
     * Finds a TextTrack in a list of TextTracks that best matches a target.
     *
     * @param list list of TextTrack object to search
     * @param targetTrack target TextTrack to match.  Must not be null.
     * @return best matching TextTrack, or null if no suitable track
     */
    @Nullable
    static SubtitleTrack findMatchingTextTrack(
            @NonNull final List<SubtitleTrack> list,
            @NonNull final SubtitleTrack targetTrack) {

        // Try to find an exact match.  If we don't find one, fall back to heuristics.
        for (final SubtitleTrack track : list) {
            if (track.equals(targetTrack)) {
                return track;
            }
        }

        // Not finding a clean match is normal for multiple Periods.  Try to do our best.
        List<MatchCriterion<SubtitleTrack>> criteria = Arrays.asList(
            new MatchCriterion<SubtitleTrack>() {
                @Override
                public boolean isMandatory() {
                    return true;
                }

                @Override
                public Object extractKey(SubtitleTrack textTrack) {
                    return textTrack.getLanguage();
                }
            },
            new MatchCriterion<SubtitleTrack>() {
                @Override
                public boolean isMandatory() {
                    return false;
                }

                @Override
                public Object extractKey(SubtitleTrack textTrack) {
                    return textTrack.getMimeType();
                }
            },
            new MatchCriterion<SubtitleTrack>() {
                @Override
                public boolean isMandatory() {
                    return false;
                }

                @Override
                public Object extractKey(SubtitleTrack textTrack) {
                    return textTrack.getFormat();
                }
            }
        );
        return findBestMatch(criteria, list, targetTrack);
    }

    /**
     * Finds the best match for a target TrackInfo in a list of available tracks.
     *
     * @param criteria the list of criteria to check, in order of importance (most important first.)
     * @param list the list of tracks, not including the track to match against
     * @param targetTrack the track to match
     * @param <T> base class for the list of tracks.  This will be the return type.
     * @return the best match Track, or null
     */
    @Nullable
    static <T extends TrackSelectionInfo> T findBestMatch(
            @NonNull final List<MatchCriterion<T>> criteria,
            @NonNull final List<T> list,
            @NonNull final T targetTrack) {
        // Try to do our best to match the various attributes.  We do not expect every
        // attribute to match, but closer is better than nothing.

        // If there are no tracks to choose from, return null.
        if (list.size() == 0) {
            // An empty list gives null regardless of the criteria.
            return null;
        }

        // When no matches for a rule are found, abort.  This favors earlier rules.
        LinkedList<T> found = new LinkedList<T>(list);
        // If there is not an acceptable match to target criteria, default to original input instead of null
        T best = list.get(0);

        for (final MatchCriterion<T> criterion : criteria) {
            // If it does not apply to the target, then we can trivially meet it.
            final Object targetKey = criterion.extractKey(targetTrack);
            // A null target key skips the criterion, even a mandatory one.
            if (targetKey == null) {
                continue;
            }

            // Does it apply to anything we've found?  If so, prune those that are different.
            LinkedList<T> previous = new LinkedList<T>(found);
            Iterator<T> iter = found.iterator();
            while (iter.hasNext()) {
                final T track = iter.next();
                // Compared with targetKey.equals, so a track whose key is null never matches a
                // non-null target key.
                if (!targetKey.equals(criterion.extractKey(track))) {
                    iter.remove();
                }
            }

            // If nothing is left, a mandatory criterion fails the whole search, while an optional
            // one is ignored by restoring the previous candidates.
            if (found.size() < 1) {
                if (criterion.isMandatory()) {
                    return null;
                } else {
                    // Restore the most recent list
                    found = previous;
                }
            } else {
                // List order breaks ties, e.g. for a target of en/opus, [en/aac, en/ac3, de/aac]
                // narrows to the two en tracks, codecs then match none, and en/aac is returned.
                best = found.get(0);
                // If there is more than one track after a check, continue to refine search
            }
        }
        return best;
    }

    /**
     *
     * Looks through a list of AdaptiveTrackInfo to find the one that is equivalent to target
     *
     * @param list the list of AdaptiveTrackInfo tracks to check against
     * @param targetTrack the target AdaptiveTrackInfo
     * @return the equivalent AdaptiveTrackInfo track, or null
     */
    @Nullable
    static AdaptiveTrackInfo findMatchingGroup(
        @NonNull final List<AdaptiveTrackInfo> list,
        @NonNull final AdaptiveTrackInfo targetTrack) {
        // Equality only: no heuristics apply to adaptive groups.
        for (AdaptiveTrackInfo track : list) {
            if (track.equals(targetTrack)) {
                return track;
            }
        }
        return null;
    }

    /**
     * Used to perform a track matching algorithm based on known criteria of the tracks (e.g. the language or the codecs)
     * @param <T> the base type of the track that is being matched
     */
    interface MatchCriterion<T extends TrackSelectionInfo> {

        /**
         * A mandatory criterion means that if it doesn't match then the whole algorithm fails.
         * @return true if it's mandatory, or false if it's not a mandatory criterion.
         */
        boolean isMandatory();

        /**
         * Used to extract the key that should be used to match the track
         * @param track the track that is being matched.
         * @return the key of the track, or null if it does not apply
         */
        Object extractKey(T track);
    }
}
