package com.branovex.android.player;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.dash.manifest.AdaptationSet;
import com.google.android.exoplayer2.source.dash.manifest.Descriptor;
import com.google.android.exoplayer2.source.dash.manifest.Period;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * DASH descriptors that the player library the SDK was built on kept in its manifest classes and
 * ExoPlayer 2.14 does not: the essential and supplemental properties of a Period, and the content
 * protection, role and viewpoint descriptors of an AdaptationSet. The manifest parser records them
 * here by manifest object; readers get empty lists for what was not recorded.
 */
public final class DashDescriptors {

    private static final Map<Object, List<Descriptor>[]> DESCRIPTORS = Collections.synchronizedMap(new WeakHashMap<>());

    private DashDescriptors() {
    }

    @SuppressWarnings("unchecked")
    public static void putPeriodProperties(@NonNull Period period, @Nullable List<Descriptor> essentialProperties, @Nullable List<Descriptor> supplementalProperties) {
        DESCRIPTORS.put(period, new List[]{essentialProperties, supplementalProperties});
    }

    @SuppressWarnings("unchecked")
    public static void putAdaptationSetDescriptors(@NonNull AdaptationSet adaptationSet, @Nullable List<Descriptor> contentProtections, @Nullable List<Descriptor> roles, @Nullable List<Descriptor> viewpoints) {
        DESCRIPTORS.put(adaptationSet, new List[]{contentProtections, roles, viewpoints});
    }

    @NonNull
    public static List<Descriptor> essentialProperties(@NonNull Period period) {
        return get(period, 0);
    }

    @NonNull
    public static List<Descriptor> supplementalProperties(@NonNull Period period) {
        return get(period, 1);
    }

    @NonNull
    public static List<Descriptor> contentProtections(@NonNull AdaptationSet adaptationSet) {
        return get(adaptationSet, 0);
    }

    @NonNull
    public static List<Descriptor> roles(@NonNull AdaptationSet adaptationSet) {
        return get(adaptationSet, 1);
    }

    @NonNull
    public static List<Descriptor> viewpoints(@NonNull AdaptationSet adaptationSet) {
        return get(adaptationSet, 2);
    }

    @NonNull
    private static List<Descriptor> get(@NonNull Object key, int index) {
        List<Descriptor>[] lists = DESCRIPTORS.get(key);
        List<Descriptor> list = lists == null ? null : lists[index];
        return list == null ? Collections.<Descriptor>emptyList() : list;
    }
}
