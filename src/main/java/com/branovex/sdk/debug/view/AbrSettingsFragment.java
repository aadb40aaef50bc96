/*
 * Builds a debug screen of sliders, one spinner and two switches, each bound to one or two keys in
 * a private SharedPreferences file, so ABR, buffer and bandwidth-estimator parameters can be
 * edited while the app runs. onCreateView stacks the controls in one ConstraintLayout, each placed
 * below the view id of the control before it. Every control loads its stored value through a
 * reader that supplies a default, then listens for changes and writes each change at once in the
 * stored unit. Controls register themselves in a shared list, so resetSettings can empty the file
 * and have each one reload its defaults.
 */
package com.branovex.sdk.debug.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import app.resources6.R;
import com.branovex.utils.FormatUtils;

import io.apptik.widget.MultiSlider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Fragment used to tweak ABR and buffer related configuration.
 * <p>
 * Every setting is stored in the {@link SharedPreferences} named {@link #PREFS_NAME}
 * and can be restored to its default value with {@link #resetSettings()}.
 */
public class AbrSettingsFragment extends Fragment {

    public static final String PREFS_RATELIMIT = "RATELIMIT";

    /**
     * Stored as a long equal to the slider position times 1000; the initial-bandwidth control in
     * onCreateView does the conversion.
     */
    public static final String PREFS_INITIAL_BANDWIDTH = "INITIAL_BANDWIDTH";

    /**
     * Written with putLong, so anything reading it must use getLong; SharedPreferences throws
     * ClassCastException when a key is read as a different type than it was written.
     */
    public static final String PREFS_KEY_MIN_INCREASE = "PREFS_KEY_MIN_INCREASE";

    public static final String PREFS_KEY_MAX_DECREASE = "PREFS_KEY_MAX_DECREASE";

    /**
     * Float equal to slider position / 100, so position 75 saves 0.75.
     */
    public static final String PREFS_KEY_BANDWIDTH_FRACTION = "PREFS_KEY_BANDWIDTH_FRACTION";
    /**
     * Float equal to slider position / 100 over positions 100..200, so stored factors run from
     * 1.00 to 2.00.
     */
    public static final String PREFS_KEY_DOWNLOAD_TIME_FACTOR = "PREFS_KEY_DOWNLOAD_TIME_FACTOR";
    /**
     * Formats both thumb values as seconds into a template with two %s slots; the buffer-time
     * range passes 15 and 60 to fill its Min and Max slots.
     */
    static StringValueFormatter timeRangeFormatter = new StringValueFormatter() {
        @Override
        public String format(String text, int firstValue, int secondValue) {
            return FormatUtils.formatLocalized(Locale.ENGLISH, text, FormatUtils.formatTime(firstValue, TimeUnit.SECONDS), FormatUtils.formatTime(secondValue, TimeUnit.SECONDS));
        }
    };

    public static final long DEFAULT_INITIAL_BANDWIDTH = 512000;
    /**
     * Retain and safe-buffer values are written with putLong, unchanged from their 0..60000
     * sliders.
     */
    public static final String PREFS_KEY_RETAIN = "PREFS_KEY_RETAIN";
    public static final String PREFS_KEY_SAFE_BUFFER = "PREFS_KEY_SAFE_BUFFER";
    /**
     * Long byte count chosen in 1 MiB steps between 1 MiB and 256 MiB.
     */
    public static final String PREFS_KEY_BUFFER_SIZE_BYTES = "PREFS_KEY_BUFFER_SIZE_BYTES";
    /**
     * This key and the next one are filled by the two thumbs of one control, each as seconds *
     * 1000.
     */
    public static final String PREFS_KEY_BUFFER_SIZE_MIN_TIME = "PREFS_KEY_BUFFER_SIZE_MIN_TIME";
    public static final String PREFS_KEY_BUFFER_SIZE_MAX_TIME = "PREFS_KEY_BUFFER_SIZE_MAX_TIME";
    public static final long DEFAULT_MAX_BUFFER = 25000000;
    /**
     * Assigned in onAttach and null before it; onCreateView and resetSettings both dereference it.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Each control adds itself while it is attached, and resetSettings walks this list.
     * onCreateView clears it first, so a recreated view does not keep the controls of an earlier
     * one.
     */
    private final List<Resettable> resettableControls = new ArrayList<>();
    /**
     * Both clip bounds are stored in milliseconds, set from a 0..600 second slider.
     */
    public static final String PREFS_CLIP_START = "PREFS_CLIP_START";
    public static final String PREFS_CLIP_END = "PREFS_CLIP_END";

    /**
     * Int stored unchanged from a 0..20000 slider in steps of 500.
     */
    public static final String PREFS_PERCENTILE_WEIGHT = "PREFS_PERCENTILE_WEIGHT";
    /**
     * Float equal to position / 100 over 0..100.
     */
    public static final String PREFS_DEGRADATION_PENALTY = "PREFS_DEGRADATION_PENALTY";
    /**
     * Float equal to position / 2000, so the 0..2000 slider covers 0..1.
     */
    public static final String PREFS_DEGRADATION_RECOVERY = "PREFS_DEGRADATION_RECOVERY";
    /**
     * Int count from 0 to 20.
     */
    public static final String PREFS_DEGRADATION_SAMPLES = "PREFS_DEGRADATION_SAMPLES";

    /**
     * This key and the next are booleans written by the two switches, both defaulting to false.
     */
    public static final String PREFS_DRAIN_WHILE_CHARGING = "PREFS_DRAIN_WHILE_CHARGING";
    public static final String PREFS_TIME_OVER_MEMORY = "PREFS_TIME_OVER_MEMORY";
    /**
     * Long milliseconds from a 0..30 second slider.
     */
    public static final String PREFS_BACK_BUFFER_DURATION = "PREFS_BACK_BUFFER_DURATION";

    /**
     * These two keys are ints stored unchanged from 0..60000 sliders.
     */
    public static final String PREFS_MIN_START_BUFFER = "PREFS_MIN_START_BUFFER";
    public static final String PREFS_MIN_RESTART_BUFFER = "PREFS_MIN_RESTART_BUFFER";

    /**
     * Holds the chosen option's text, not its index.
     */
    public static final String PREFS_ALGO = "PREFS_KEY_ALGO";

    /**
     * Builds the controls in a fixed top-to-bottom order. Each attach call gets the id of the view
     * just above it as anchor, so a new control must take the previous bottom view's id and hand
     * its own to the next. setRange, readers and writers must come before attachTo, because
     * attachTo at once reads the stored values and positions the thumbs.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View result = inflater.inflate(R.layout.fragment_abr_settings, container, false);
        // Runs before any control is attached, so the list holds only controls built for this
        // view.
        resettableControls.clear();

        // The button empties the whole preference file and reloads every registered control.
        result.findViewById(R.id.reset_button).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                resetSettings();
            }
        });

        // All views created below are added to this container, and every attach call rebuilds its
        // constraints from a clone of the current set.
        final ConstraintLayout root = result.findViewById(R.id.settings_container);

        // An id of 0 refers to the parent, so the first title's top is aligned to the container's
        // top with the default 16 margin.
        final TitleRow partitionsRow = new TitleRow(getContext(), "Playback Configuration").attachAlignedTop(root, 0);

        // Two-thumb range in seconds, 0..600 in steps of 10; each thumb is saved in milliseconds,
        // so a start at 30 writes 30000 and an end at 120 writes 120000.
        final RangeSetting clipRange = new RangeSetting(getContext(), sharedPreferences).setFormatter(new DoubleValueFormatter() {
            @Override
            public String format(double startValue, double endValue) {
                // A start of 0 is shown as a dash instead of a time.
                String start = (startValue > 0) ? FormatUtils.formatTime(((long) startValue), TimeUnit.SECONDS) : "-";
                // The end is shown as a time only for 10 through 590; both 0 and the top step 600
                // are shown as a dash.
                String end = (endValue > 0 && endValue < 599) ? FormatUtils.formatTime(((long) endValue), TimeUnit.SECONDS) : "-";
                return FormatUtils.formatLocalized(Locale.ENGLISH, "Clip Content Start: %s End: %s", start, end);
            }
        }).setRange(0, 600, 10, true)
                .setPreference(PREFS_CLIP_START, new PreferenceWriter() {
                    @Override
                    public void write(SharedPreferences.Editor editor, String key, int value) {
                        editor.putLong(key, value * 1000L);
                    }
                })
                .setReader(new IntPreferenceReader() {
                    @Override
                    public int read(SharedPreferences prefs, String key) {
                        // The long is cast to int before the integer division, so 30000 becomes
                        // 30; a missing entry puts the thumb at 0.
                        return (int) prefs.getLong(key, 0) / 1000;
                    }
                })
                .setSecondPreference(PREFS_CLIP_END, new PreferenceWriter() {
                    @Override
                    public void write(SharedPreferences.Editor editor, String key, int value) {

                        editor.putLong(key, value * 1000L);
                    }
                })
                .setSecondReader(new IntPreferenceReader() {
                    @Override
                    public int read(SharedPreferences prefs, String key) {
                        // A missing end entry puts the second thumb at 0, on top of the start
                        // thumb.
                        return (int) prefs.getLong(key, 0) / 1000;
                    }
                })
                .attachTo(root, partitionsRow.titleView.getId());

        // Section title placed under the clip slider with the default top margin of 16.
        final TitleRow abrRow = new TitleRow(getContext(), "ABR Configuration").attachBelow(root, clipRange.slider.getId());

        // Offers four algorithm names; when nothing is stored under PREFS_ALGO, "Exo" is selected.
        final SpinnerSetting abrAlgoSpinner = new SpinnerSetting(getContext(), sharedPreferences, "ABR Algorithm", PREFS_ALGO, "Exo", Arrays.asList("Exo", "NBA", "Iterate", "Flip"));
        abrAlgoSpinner.attachTo(root, abrRow.titleView.getId());

        // Single-thumb slider counted in thousands: positions 100..15000 step 100, written as
        // position * 1000, so position 800 saves 800000.
        final RangeSetting initialBandwidth = new RangeSetting(getContext(), sharedPreferences).setFormatter(new DoubleValueFormatter() {
            @Override
            public String format(double minValue, double maxValue) {
                // Multiplies back by 1000 so the label shows the same number that is stored;
                // kilobitsFormatter uses only the first argument.
                return kilobitsFormatter.format("Initial Bandwidth: %s", (int) (minValue * 1000),
                        (int) (maxValue * 1000));
            }
        }).setRange(100, 15000, 100, false)
                .setPreference(PREFS_INITIAL_BANDWIDTH, new PreferenceWriter() {
                    @Override
                    public void write(SharedPreferences.Editor editor, String key, int value) {
                        editor.putLong(key, value * 1000L);
                    }
                })
                .setReader(new IntPreferenceReader() {
                    @Override
                    public int read(SharedPreferences prefs, String key) {
                        // A missing entry reads as 800000, which puts the thumb at 800.
                        return (int) prefs.getLong(key, 800000) / 1000;
                    }
                })
                .attachTo(root, abrAlgoSpinner.label.getId());

        // Written with putInt and read with getInt, unchanged from the slider; the default is
        // 2500.
        final RangeSetting minStartBuffer = new RangeSetting(getContext(), sharedPreferences).setFormatter(new DoubleValueFormatter() {
            @Override
            public String format(double minValue, double maxValue) {
                return integerFormatter.format("Min Start Buffer: %s", (int) minValue, (int) maxValue);
            }
        }).setRange(0, 60000, 500, false)
                .setPreference(PREFS_MIN_START_BUFFER, new PreferenceWriter() {
                    @Override
                    public void write(SharedPreferences.Editor editor, String key, int value) {
                        editor.putInt(key, value);
                    }
                })
                .setReader(new IntPreferenceReader() {
                    @Override
                    public int read(SharedPreferences prefs, String key) {
                        return prefs.getInt(key, 2500);
                    }
                })
                .attachTo(root, initialBandwidth.slider.getId());
        // Same scale and storage as the start buffer, with a default of 5000.
        final RangeSetting minRestartBuffer = new RangeSetting(getContext(), sharedPreferences).setFormatter(new DoubleValueFormatter() {
            @Override
            public String format(double minValue, double maxValue) {
                return integerFormatter.format("Min Restart Buffer: %s", (int) minValue, (int) maxValue);
            }
        }).setRange(0, 60000, 500, false)
                .setPreference(PREFS_MIN_RESTART_BUFFER, new PreferenceWriter() {
                    @Override
                    public void write(SharedPreferences.Editor editor, String key, int value) {
                        editor.putInt(key, value);
                    }
                })
                .setReader(new IntPreferenceReader() {
                    @Override
                    public int read(SharedPreferences prefs, String key) {
                        return prefs.getInt(key, 5000);
                    }
                })
                .attachTo(root, minStartBuffer.slider.getId());
        // This control and the next three are written with putLong and read with getLong, unlike
        // the two int buffers above. Their defaults are 10000, 25000, 25000 and 1000.
        final RangeSetting minIncrease = new RangeSetting(getContext(), sharedPreferences).setFormatter(new DoubleValueFormatter() {
            @Override
            public String format(double minValue, double maxValue) {
                return integerFormatter.format("Min Buffer Before Increase: %s", (int) minValue, (int) maxValue);
            }
        }).setRange(0, 60000, 500, false)
                .setPreference(PREFS_KEY_MIN_INCREASE, new PreferenceWriter() {
                    @Override
                    public void write(SharedPreferences.Editor editor, String key, int value) {
                        editor.putLong(key, value);
                    }
                })
                .setReader(new IntPreferenceReader() {
                    @Override
                    public int read(SharedPreferences prefs, String key) {
                        // Casting the long to int is exact here, because the slider only produces
                        // values between 0 and 60000.
                        return (int) prefs.getLong(key, 10000);
                    }
                })
                .attachTo(root, minRestartBuffer.slider.getId());
        final RangeSetting maxDecrease = new RangeSetting(getContext(), sharedPreferences).setFormatter(new DoubleValueFormatter() {
            @Override
            public String format(double minValue, double maxValue) {
                return integerFormatter.format("Max Buffer Before Decrease: %s", (int) minValue, (int) maxValue);
            }
        }).setRange(0, 60000, 500, false)
                .setPreference(PREFS_KEY_MAX_DECREASE, new PreferenceWriter() {
                    @Override
                    public void write(SharedPreferences.Editor editor, String key, int value) {
                        editor.putLong(key, value);
                    }
                })
                .setReader(new IntPreferenceReader() {
                    @Override
                    public int read(SharedPreferences prefs, String key) {
                        return (int) prefs.getLong(key, 25000);
                    }
                })
                .attachTo(root, minIncrease.slider.getId());
        final RangeSetting retain = new RangeSetting(getContext(), sharedPreferences).setFormatter(new DoubleValueFormatter() {
            @Override
            public String format(double minValue, double maxValue) {
                return integerFormatter.format("Retain Buffer: %s", (int) minValue, (int) maxValue);
            }
        }).setRange(0, 60000, 500, false)
                .setPreference(PREFS_KEY_RETAIN, new PreferenceWriter() {
                    @Override
                    public void write(SharedPreferences.Editor editor, String key, int value) {
                        editor.putLong(key, value);
                    }
                })
                .setReader(new IntPreferenceReader() {
                    @Override
                    public int read(SharedPreferences prefs, String key) {
                        return (int) prefs.getLong(key, 25000);
                    }
                })
                .attachTo(root, maxDecrease.slider.getId());
        final RangeSetting safeBuffer = new RangeSetting(getContext(), sharedPreferences).setFormatter(new DoubleValueFormatter() {
            @Override
            public String format(double minValue, double maxValue) {
                return integerFormatter.format("Safe Buffer Size: %s", (int) minValue, (int) maxValue);
            }
        }).setRange(0, 60000, 500, false)
                .setPreference(PREFS_KEY_SAFE_BUFFER, new PreferenceWriter() {
                    @Override
                    public void write(SharedPreferences.Editor editor, String key, int value) {
                        editor.putLong(key, value);
                    }
                })
                .setReader(new IntPreferenceReader() {
                    @Override
                    public int read(SharedPreferences prefs, String key) {
                        return (int) prefs.getLong(key, 1000);
                    }
                })
                .attachTo(root, retain.slider.getId());
        // Positions 0..100 map to fractions 0.00..1.00; the stored default 0.75 reads back as
        // position 75.
        final RangeSetting fraction = new RangeSetting(getContext(), sharedPreferences).setFormatter(new DoubleValueFormatter() {
            @Override
            public String format(double minValue, double maxValue) {
                // Only minValue is shown; for a single-thumb control maxValue is the unused
                // rangeEnd.
                return FormatUtils.formatLocalized(Locale.ENGLISH, "Bandwidth Fraction: %.2f", minValue / 100);
            }
        }).setRange(0, 100, 1, false)
                .setPreference(PREFS_KEY_BANDWIDTH_FRACTION, new PreferenceWriter() {
                    @Override
                    public void write(SharedPreferences.Editor editor, String key, int value) {
                        editor.putFloat(key, (float) value / 100);
                    }
                })
                .setReader(new IntPreferenceReader() {
                    @Override
                    public int read(SharedPreferences prefs, String key) {
                        // Scales the float by 100 and truncates it with the int cast to get the
                        // thumb position.
                        return (int) (prefs.getFloat(key, 0.75f) * 100);
                    }
                })
                .attachTo(root, safeBuffer.slider.getId());
        // The range starts at 100, so the factor cannot go below 1.00; the default 1.25 gives
        // position 125.
        final RangeSetting downloadTimeFactor = new RangeSetting(getContext(), sharedPreferences).setFormatter(new DoubleValueFormatter() {
            @Override
            public String format(double minValue, double maxValue) {
                return FormatUtils.formatLocalized(Locale.ENGLISH, "Download Time Factor: %.2f", minValue / 100);
            }
        }).setRange(100, 200, 1, false)
                .setPreference(PREFS_KEY_DOWNLOAD_TIME_FACTOR, new PreferenceWriter() {
                    @Override
                    public void write(SharedPreferences.Editor editor, String key, int value) {
                        editor.putFloat(key, (float) value / 100);
                    }
                })
                .setReader(new IntPreferenceReader() {
                    @Override
                    public int read(SharedPreferences prefs, String key) {
                        return (int) (prefs.getFloat(key, 1.25f) * 100);
                    }
                })
                .attachTo(root, fraction.slider.getId());

        // Positions 0..100 map to 0.00..1.00; the default 0.2 gives position 20.
        final RangeSetting degradationPenalty = new RangeSetting(getContext(), sharedPreferences).setFormatter(new DoubleValueFormatter() {
            @Override
            public String format(double minValue, double maxValue) {
                return FormatUtils.formatLocalized(Locale.ENGLISH, "Degradation Penalty: %.2f", minValue / 100);
            }
        }).setRange(0, 100, 1, false)
                .setPreference(PREFS_DEGRADATION_PENALTY, new PreferenceWriter() {
                    @Override
                    public void write(SharedPreferences.Editor editor, String key, int value) {
                        editor.putFloat(key, (float) value / 100);
                    }
                })
                .setReader(new IntPreferenceReader() {
                    @Override
                    public int read(SharedPreferences prefs, String key) {
                        return (int) (prefs.getFloat(key, 0.2f) * 100);
                    }
                })
                .attachTo(root, downloadTimeFactor.slider.getId());

        // A finer scale of 2000 steps over 0..1, so one step is 0.0005; the default 0.025
        // corresponds to position 50, and the label shows three decimals.
        final RangeSetting degradationRecovery = new RangeSetting(getContext(), sharedPreferences).setFormatter(new DoubleValueFormatter() {
            @Override
            public String format(double minValue, double maxValue) {
                return FormatUtils.formatLocalized(Locale.ENGLISH, "Degradation Recovery: %.3f", minValue / 2000);
            }
        }).setRange(0, 2000, 1, false)
                .setPreference(PREFS_DEGRADATION_RECOVERY, new PreferenceWriter() {
                    @Override
                    public void write(SharedPreferences.Editor editor, String key, int value) {
                        editor.putFloat(key, (float) value / 2000);
                    }
                })
                .setReader(new IntPreferenceReader() {
                    @Override
                    public int read(SharedPreferences prefs, String key) {
                        return (int) (prefs.getFloat(key, 0.025f) * 2000);
                    }
                })
                .attachTo(root, degradationPenalty.slider.getId());

        // Plain count from 0 to 20, stored as an int with a default of 8 and labelled without
        // decimals.
        final RangeSetting degradationSamples = new RangeSetting(getContext(), sharedPreferences).setFormatter(new DoubleValueFormatter() {
            @Override
            public String format(double minValue, double maxValue) {
                return FormatUtils.formatLocalized(Locale.ENGLISH, "Degradation Samples: %.0f", minValue);
            }
        }).setRange(0, 20, 1, false)
                .setPreference(PREFS_DEGRADATION_SAMPLES, new PreferenceWriter() {
                    @Override
                    public void write(SharedPreferences.Editor editor, String key, int value) {
                        editor.putInt(key, value);
                    }
                })
                .setReader(new IntPreferenceReader() {
                    @Override
                    public int read(SharedPreferences prefs, String key) {
                        return prefs.getInt(key, 8);
                    }
                })
                .attachTo(root, degradationRecovery.slider.getId());

        // Starts the buffer section under the last ABR slider.
        final TitleRow bufferRow = new TitleRow(getContext(), "Buffer Configuration").attachBelow(root, degradationSamples.slider.getId());

        // Byte values in 1 MiB steps from 1 MiB to 256 MiB. The int slider value is stored as a
        // long and cast back when read, and the default 16777216 is 16 MiB.
        final RangeSetting bufferSetting = new RangeSetting(getContext(), sharedPreferences).setFormatter(new DoubleValueFormatter() {
            @Override
            public String format(double startValue, double endValue) {
                // sizeFormatter renders only the first value, through FormatUtils.formatFileSize.
                return sizeFormatter.format("Buffer-Size Bytes: %s", (int) startValue, (int) endValue);
            }
        }).setRange((1024 * 1024), (256 * 1024 * 1024), (1024 * 1024), false)
                .setPreference(PREFS_KEY_BUFFER_SIZE_BYTES, new PreferenceWriter() {
                    @Override
                    public void write(SharedPreferences.Editor editor, String key, int value) {
                        editor.putLong(key, value);
                    }
                })
                .setReader(new IntPreferenceReader() {
                    @Override
                    public int read(SharedPreferences prefs, String key) {
                        return (int) prefs.getLong(key, 16777216);
                    }
                })
                .attachTo(root, bufferRow.titleView.getId());

        // Two thumbs in seconds, 0..120, each stored in milliseconds under its own key. The
        // defaults 15000 and 60000 put the thumbs at 15 and 60.
        final RangeSetting bufferSizeTime = new RangeSetting(getContext(), sharedPreferences).setFormatter(new DoubleValueFormatter() {
            @Override
            public String format(double startValue, double endValue) {
                // Both values go through timeRangeFormatter, which fills the Min and Max slots.
                return timeRangeFormatter.format("Buffer Size Time Min: %s Max: %s", (int) startValue, (int) endValue);
            }
        }).setRange(0, 120, 1, true)
                .setPreference(PREFS_KEY_BUFFER_SIZE_MIN_TIME, new PreferenceWriter() {
                    @Override
                    public void write(SharedPreferences.Editor editor, String key, int value) {
                        editor.putLong(key, value * 1000L);
                    }
                })
                .setReader(new IntPreferenceReader() {
                    @Override
                    public int read(SharedPreferences prefs, String key) {
                        return (int) prefs.getLong(key, 15000) / 1000;
                    }
                })
                .setSecondPreference(PREFS_KEY_BUFFER_SIZE_MAX_TIME, new PreferenceWriter() {
                    @Override
                    public void write(SharedPreferences.Editor editor, String key, int value) {
                        editor.putLong(key, value * 1000L);
                    }
                })
                .setSecondReader(new IntPreferenceReader() {
                    @Override
                    public int read(SharedPreferences prefs, String key) {
                        return (int) prefs.getLong(key, 60000) / 1000;
                    }
                })
                .attachTo(root, bufferSetting.slider.getId());

        // Seconds 0..30, stored as milliseconds; a missing entry means 0.
        final RangeSetting backBufferSetting = new RangeSetting(getContext(), sharedPreferences).setFormatter(new DoubleValueFormatter() {
            @Override
            public String format(double startValue, double endValue) {

                return secondsFormatter.format("Back-Buffer duration: %s", (int) startValue, (int) endValue);
            }
        }).setRange(0, 30, 1, false)
                .setPreference(PREFS_BACK_BUFFER_DURATION, new PreferenceWriter() {
                    @Override
                    public void write(SharedPreferences.Editor editor, String key, int value) {
                        editor.putLong(key, value * 1000L);
                    }
                })
                .setReader(new IntPreferenceReader() {
                    @Override
                    public int read(SharedPreferences prefs, String key) {
                        return (int) prefs.getLong(key, 0) / 1000;
                    }
                })
                .attachTo(root, bufferSizeTime.slider.getId());
        // Starts a new row under the back-buffer slider; its toggle id is the anchor for the
        // second switch.
        final SwitchSetting drainWhileCharging = new SwitchSetting(getContext(), sharedPreferences, "Drain while charging", PREFS_DRAIN_WHILE_CHARGING, false);
        drainWhileCharging.attachTo(root, backBufferSetting.slider.getId());
        // attachBeside keeps this switch on the same row, to the right of the first switch's
        // toggle.
        final SwitchSetting drainOnTimeOverMemory = new SwitchSetting(getContext(), sharedPreferences, "Time over Memory", PREFS_TIME_OVER_MEMORY, false);
        drainOnTimeOverMemory.attachBeside(root, drainWhileCharging.toggle.getId());

        // Anchored to the first switch's label because both switches share that label's row.
        final TitleRow estimatorRow = new TitleRow(getContext(), "Bandwidth Estimator").attachBelow(root, drainWhileCharging.label.getId());

        // No reference is kept, since this is the last control and no other view is anchored below
        // it.
        new RangeSetting(getContext(), sharedPreferences).setFormatter(new DoubleValueFormatter() {
            @Override
            public String format(double minValue, double maxValue) {
                return FormatUtils.formatLocalized(Locale.ENGLISH, "Sliding Percentile Weight: %d", (int) minValue);
            }
        }).setRange(0, 20000, 500, false)
                .setPreference(PREFS_PERCENTILE_WEIGHT, new PreferenceWriter() {
                    @Override
                    public void write(SharedPreferences.Editor editor, String key, int value) {
                        editor.putInt(key, value);
                    }
                })
                .setReader(new IntPreferenceReader() {
                    @Override
                    public int read(SharedPreferences prefs, String key) {
                        return prefs.getInt(key, 2000);
                    }
                })
                .attachTo(root, estimatorRow.titleView.getId());

        return result;
    }

    /**
     * Name of the private preference file opened in onAttach; every key above is stored in it.
     */
    public static final String PREFS_NAME = "CL-ABR-SETTINGS";

    /**
     * Opens the preference file once a context is available. The fragment lifecycle calls onAttach
     * before onCreateView, so the controls built there receive a non-null instance.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Removes every key in the file, including keys no control is bound to, then has each
     * registered control reload; with no entries left, every reader falls back to its default.
     * apply updates the in-memory preferences at once, so the reloads already see the empty file.
     */
    public void resetSettings() {
        sharedPreferences.edit().clear().apply();
        for(Resettable r : resettableControls) {
            r.reset();
        }
    }



    /**
     * Turns a template and up to two int values into label text; each implementation decides which
     * of the values it uses.
     */
    interface StringValueFormatter {
        String format(String template, int minValue, int maxValue);
    }

    /**
     * Fills a single slot with FormatUtils.formatTime of the first value and ignores maxValue.
     */
    static StringValueFormatter integerFormatter = new StringValueFormatter() {
        @Override
        public String format(String text, int minValue, int maxValue) {
            return FormatUtils.formatLocalized(Locale.ENGLISH, text, FormatUtils.formatTime(minValue, false, true));
        }
    };

    /**
     * Fills a single slot with formatBitrate of the first value; the initial-bandwidth control
     * passes the already multiplied figure, such as 800000.
     */
    static StringValueFormatter kilobitsFormatter = new StringValueFormatter() {
        @Override
        public String format(String text, int minValue, int maxValue) {
            return FormatUtils.formatLocalized(Locale.ENGLISH, text, FormatUtils.formatBitrate(minValue));
        }
    };

    /**
     * Formats the first value as a duration given in seconds.
     */
    static StringValueFormatter secondsFormatter = new StringValueFormatter() {
        @Override
        public String format(String text, int minValue, int maxValue) {
            return FormatUtils.formatLocalized(Locale.ENGLISH, text, FormatUtils.formatTime(minValue, TimeUnit.SECONDS));
        }
    };

    /**
     * Formats the first value as a file size, as used for the byte-sized buffer.
     */
    static StringValueFormatter sizeFormatter = new StringValueFormatter() {
        @Override
        public String format(String text, int minValue, int maxValue) {
            return FormatUtils.formatLocalized(Locale.ENGLISH, text, FormatUtils.formatFileSize(minValue));
        }
    };



    /**
     * Implemented by every bound control; reset loads the stored value, or its default, into the
     * widget.
     */
    public interface Resettable {
        void reset();
    }


    /**
     * An inner class, so binding can add itself to the fragment's resettableControls. It holds a
     * MultiSlider with one or two thumbs plus a label. rangeStart and rangeEnd mirror thumbs 0 and
     * 1 in slider units: readers convert stored values into those units and writers convert back.
     * Configure it with setRange, setPreference/setReader and optionally the second pair, then
     * call attachTo last.
     */
    class RangeSetting implements Resettable {
        @NonNull
        private final SharedPreferences preferences;
        @NonNull
        final MultiSlider slider;
        @NonNull
        final TextView valueLabel;
        /**
         * Slider-unit value of thumb 0, and the only value a single-thumb control has.
         */
        private int rangeStart;
        /**
         * Value of thumb 1; stays 0 unless a second reader is set.
         */
        private int rangeEnd;
        private PreferenceWriter firstValueWriter;
        private PreferenceWriter secondValueWriter;
        private DoubleValueFormatter formatter;
        private IntPreferenceReader firstValueProvider;
        private IntPreferenceReader secondValueProvider;
        /**
         * Set by setRange; decides whether thumb 1 is positioned in reset and saved in saveValues.
         */
        private boolean hasTwoValues;
        private String firstKey;
        private String secondKey;

        /**
         * Generated ids let ConstraintSet refer to these views and let later controls use the
         * slider as their anchor.
         */
        RangeSetting(@NonNull  Context context, @NonNull SharedPreferences prefs) {

            this.preferences = prefs;
            slider = new MultiSlider(context);
            slider.setId(ViewCompat.generateViewId());
            valueLabel = new TextView(context);
            valueLabel.setId(ViewCompat.generateViewId());
        }

        /**
         * Returns an empty string when there is no formatter or it returns null, so setText never
         * gets null.
         */
        private String formatValue() {
            final String formatted;
            if (this.formatter != null) {
                formatted = this.formatter.format(this.rangeStart, this.rangeEnd);
            } else {
                formatted = null;
            }
            return formatted != null ? formatted : "";
        }

        /**
         * reset runs before the listener is installed, so loading the stored values cannot reach
         * the save path.
         */
        private void bindSlider() {
            reset();
            slider.setOnThumbValueChangeListener(new MultiSlider.OnThumbValueChangeListener() {
                @Override
                public void onValueChanged(MultiSlider multislider, MultiSlider.Thumb thumb, int thumbIndex, int value) {
                    // Thumb 0 drives rangeStart and any other index drives rangeEnd.
                    if (thumbIndex == 0) {
                        rangeStart = value;

                    } else {
                        rangeEnd = value;
                    }
                    valueLabel.setText(formatValue());
                    // Each movement is written at once; there is no separate save step.
                    saveValues();

                }
            });
            // Registration happens only here, so a setting that is never attached is skipped by
            // resetSettings.
            resettableControls.add(this);
        }

        /**
         * Writes both keys through one editor and one apply; the second writer runs only for
         * two-thumb controls.
         */
        private void saveValues() {
            final SharedPreferences.Editor editor = this.preferences.edit();
            if (firstValueWriter != null) {
                firstValueWriter.write(editor, this.firstKey, rangeStart);
            }
            if (hasTwoValues && secondValueWriter != null) {
                secondValueWriter.write(editor, this.secondKey, rangeEnd);
            }
            editor.apply();

        }

        /**
         * Loads the values and starts listening before the views are added. The label goes 16
         * below the anchor's bottom. The slider has width 0, so it stretches between the parent's
         * left and right edges, and it sits 8 below the label.
         */
        RangeSetting attachTo(ConstraintLayout layout, int anchor) {
            bindSlider();
            layout.addView(valueLabel);
            layout.addView(slider, new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT));

            // sides: 1 = left, 2 = right, 3 = top, 4 = bottom; id 0 = parent
            ConstraintSet constraintSet = new ConstraintSet();
            // The clone captures the constraints of every view already in the layout, so applying
            // the set keeps earlier controls where they were.
            constraintSet.clone(layout);
            constraintSet.connect(valueLabel.getId(), 1, 0, 1, 8);
            constraintSet.connect(valueLabel.getId(), 3, anchor, 4, 16);
            constraintSet.connect(slider.getId(), 1, 0, 1, 8);
            constraintSet.connect(slider.getId(), 2, 0, 2, 8);
            constraintSet.connect(slider.getId(), 3, valueLabel.getId(), 4, 8);
            constraintSet.applyTo(layout);
            return this;
        }

        /**
         * Key and writer for thumb 0; without them, saveValues writes nothing for that thumb and
         * reset keeps rangeStart as it is.
         */
        RangeSetting setPreference(@NonNull String key, @NonNull PreferenceWriter writer) {
            this.firstKey = key;
            this.firstValueWriter = writer;
            return this;
        }

        RangeSetting setReader(@NonNull IntPreferenceReader provider) {
            this.firstValueProvider = provider;
            return this;
        }

        RangeSetting setFormatter(@NonNull DoubleValueFormatter formatter) {
            this.formatter = formatter;
            return this;
        }

        /**
         * Key and writer for thumb 1; saveValues uses them only when setRange was called with
         * hasTwoValues true.
         */
        RangeSetting setSecondPreference(@NonNull String key, @NonNull PreferenceWriter writer) {
            this.secondKey = key;
            this.secondValueWriter = writer;
            return this;
        }

        RangeSetting setSecondReader(@NonNull IntPreferenceReader provider) {
            this.secondValueProvider = provider;
            return this;
        }

        /**
         * Must come before attachTo: the thumb count is set here, and reset positions thumb 1
         * whenever hasTwoValues is true.
         */
        RangeSetting setRange(int min, int max, int step, boolean hasTwoValues) {
            slider.setNumberOfThumbs(hasTwoValues ? 2 : 1);
            slider.setMin(min);
            slider.setMax(max);
            slider.setStep(step);

            this.hasTwoValues = hasTwoValues;
            return this;
        }

        /**
         * Reads each key through its reader, which supplies the default when the key is absent,
         * then moves the thumbs and refreshes the label.
         */
        @Override
        public void reset() {
            if(this.firstValueProvider != null && this.firstKey != null) {
                this.rangeStart = this.firstValueProvider.read(this.preferences, this.firstKey);
            }
            if(this.secondValueProvider != null && this.secondKey != null) {
                this.rangeEnd = this.secondValueProvider.read(this.preferences, this.secondKey);
            }
            slider.getThumb(0).setValue(this.rangeStart);
            if(hasTwoValues) {
                slider.getThumb(1).setValue(this.rangeEnd);
            }
            valueLabel.setText(formatValue());
        }


    }

    /**
     * Drop-down of fixed string options bound to one string key; the stored value is the option
     * text, so reordering the options does not change stored data.
     */
    class SpinnerSetting implements Resettable {
        @NonNull
        private final SharedPreferences preferences;
        @NonNull
        private final Spinner spinner;
        @NonNull
        private final TextView label;
        private String selectedValue;
        private final String defaultValue;
        private List<String> options;
        private String preferenceKey;

        SpinnerSetting(@NonNull  Context context, @NonNull SharedPreferences prefs, String title, String key, String defaultValue, List<String> options) {

            this.preferences = prefs;
            spinner = new Spinner(context);
            this.preferenceKey = key;
            this.defaultValue = defaultValue;
            this.options = options;
            spinner.setId(ViewCompat.generateViewId());
            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, options);
            spinner.setAdapter(adapter);
            // Preselects the default in the constructor; reset later replaces it with the stored
            // choice.
            spinner.setSelection(options.indexOf(this.defaultValue));
            label = new TextView(context);
            label.setId(ViewCompat.generateViewId());
            label.setText(title);
        }

        /**
         * As with the slider, the stored selection is loaded before the listener is installed.
         */
        private void bindListener() {
            reset();
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    // Maps the position back to the option text before saving it.
                    selectedValue = options.get(position);
                    saveSelection();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            resettableControls.add(this);
        }



        private void saveSelection() {
            final SharedPreferences.Editor editor = this.preferences.edit();
            editor.putString(this.preferenceKey, this.selectedValue);
            editor.apply();

        }

        /**
         * The label sits 16 below the anchor. The spinner sits to the label's right, stretched to
         * the parent's right edge and aligned with the label's top and bottom, so both share one
         * row.
         */
        SpinnerSetting attachTo(ConstraintLayout layout, int anchor) {
            bindListener();
            layout.addView(label);
            layout.addView(spinner, new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT));

            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(layout);
            constraintSet.connect(label.getId(), 1, 0, 1, 8);
            constraintSet.connect(label.getId(), 3, anchor, 4, 16);
            constraintSet.connect(spinner.getId(), 1, label.getId(), 2, 8);
            constraintSet.connect(spinner.getId(), 2, 0, 2, 8);
            constraintSet.connect(spinner.getId(), 3, label.getId(), 3, 0);
            constraintSet.connect(spinner.getId(), 4, label.getId(), 4, 0);
            constraintSet.applyTo(layout);
            return this;
        }

        @Override
        public void reset() {
            // Uses defaultValue when the key is absent, for example right after resetSettings.
            this.selectedValue = this.preferences.getString(this.preferenceKey, this.defaultValue);
            spinner.setSelection(this.options.indexOf(this.selectedValue));
        }
    }

    /**
     * On/off control with a label, bound to one boolean key; attachTo starts a new row, and
     * attachBeside continues the row of another view.
     */
    class SwitchSetting implements Resettable {
        @NonNull
        private final SharedPreferences preferences;
        @NonNull
        private final Switch toggle;
        @NonNull
        private final TextView label;
        private boolean checked;
        private final boolean defaultValue;
        private String preferenceKey;

        SwitchSetting(@NonNull  Context context, @NonNull SharedPreferences prefs, String title, String key, boolean defaultValue) {

            this.preferences = prefs;
            toggle = new Switch(context);
            this.preferenceKey = key;
            this.defaultValue = defaultValue;
            toggle.setId(ViewCompat.generateViewId());
            label = new TextView(context);
            label.setId(ViewCompat.generateViewId());
            label.setText(title);
        }

        private void bindListener() {
            reset();
            toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    checked = isChecked;
                    saveChecked();
                }
            });
            resettableControls.add(this);
        }

        private void saveChecked() {
            final SharedPreferences.Editor editor = this.preferences.edit();
            editor.putBoolean(this.preferenceKey, this.checked);
            editor.apply();

        }

        /**
         * The label goes 16 below the anchor; the toggle sits 8 to the label's right and is
         * aligned with the label's top and bottom.
         */
        SwitchSetting attachTo(ConstraintLayout layout, int anchor) {
            bindListener();

            toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    checked = isChecked;
                    saveChecked();
                }
            });

            layout.addView(label);
            layout.addView(toggle, new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT));

            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(layout);
            constraintSet.connect(label.getId(), 1, 0, 1, 8);
            constraintSet.connect(label.getId(), 3, anchor, 4, 16);
            constraintSet.connect(toggle.getId(), 1, label.getId(), 2, 8);
            constraintSet.connect(toggle.getId(), 3, label.getId(), 3, 0);
            constraintSet.connect(toggle.getId(), 4, label.getId(), 4, 0);
            constraintSet.applyTo(layout);
            return this;
        }

        /**
         * Places the label 16 to the right of the given view and aligns it with that view's top
         * and bottom, so the pair joins the anchor's row; the toggle then follows the label as in
         * attachTo.
         */
        SwitchSetting attachBeside(ConstraintLayout layout, int anchor) {
            bindListener();

            layout.addView(label);
            layout.addView(toggle, new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT));

            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(layout);
            constraintSet.connect(label.getId(), 1, anchor, 2, 16);
            constraintSet.connect(label.getId(), 3, anchor, 3, 0);
            constraintSet.connect(label.getId(), 4, anchor, 4, 0);
            constraintSet.connect(toggle.getId(), 1, label.getId(), 2, 8);
            constraintSet.connect(toggle.getId(), 3, label.getId(), 3, 0);
            constraintSet.connect(toggle.getId(), 4, label.getId(), 4, 0);
            constraintSet.applyTo(layout);
            return this;
        }
        @Override
        public void reset() {
            // Reads the stored flag, or the default when the key is absent, and shows it on the
            // toggle.
            this.checked = this.preferences.getBoolean(this.preferenceKey, this.defaultValue);
            toggle.setChecked(this.checked);
        }
    }

    /**
     * A 22sp section heading with no stored value, which is why it is not Resettable.
     */
    class TitleRow {
        @NonNull
        private final TextView titleView;
        /**
         * Read by both attach methods, so setTopMargin only affects attach calls made after it.
         */
        private int topMargin = 16;

        TitleRow(@NonNull Context context, String title) {

            titleView = new TextView(context);
            titleView.setId(ViewCompat.generateViewId());
            titleView.setText(title);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        }

        /**
         * Puts the title topMargin below the anchor's bottom edge, 8 from the parent's left.
         */
        TitleRow attachBelow(ConstraintLayout layout, int anchor) {
            layout.addView(this.titleView);

            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(layout);

            constraintSet.connect(this.titleView.getId(), 1, 0, 1, 8);
            constraintSet.connect(this.titleView.getId(), 3, anchor, 4, this.topMargin);
            constraintSet.applyTo(layout);
            return this;
        }

        TitleRow setTopMargin(int margin) {
            this.topMargin = margin;
            return this;
        }

        /**
         * Aligns the title's top with the top of view id, where 0 means the parent, offset by
         * topMargin.
         */
        TitleRow attachAlignedTop(ConstraintLayout layout, int id) {
            layout.addView(titleView);
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(layout);
            constraintSet.connect(titleView.getId(), 1, 0, 1, 8);
            constraintSet.connect(titleView.getId(), 3, id, 3, this.topMargin);
            constraintSet.applyTo(layout);
            return this;
        }

    }

    /**
     * Converts a stored entry into slider units and supplies the default when the key is absent.
     */
    interface IntPreferenceReader {
        int read(SharedPreferences prefs, String key);
    }

    /**
     * Converts a slider value into the stored unit and puts it on the given editor; the caller
     * applies the editor.
     */
    interface PreferenceWriter {
        void write(SharedPreferences.Editor editor, String keyId, int value);
    }

    /**
     * Builds a RangeSetting's label from its two values; the single-thumb controls in onCreateView
     * receive rangeEnd as maxValue and ignore it.
     */
    interface DoubleValueFormatter {
        String format(double minValue, double maxValue);
    }
}
