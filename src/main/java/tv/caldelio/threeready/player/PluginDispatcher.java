/*
 * Fans each PlaybackPlugin callback out to the registered plugins, calling them one by one in
 * registration order, so the dispatcher can stand wherever a single plugin is expected. Callbacks
 * that return nothing just loop over all plugins. onResolveState instead stops at the first plugin
 * that changes the state. A PlaybackPluginException from one plugin ends its loop, skips the
 * plugins after it and reaches the caller.
 */
package tv.caldelio.threeready.player;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.player.commands.base.Command;
import tv.caldelio.threeready.player.contract.PlaybackDomain;
import tv.caldelio.threeready.player.contract.PlaybackState;
import tv.caldelio.threeready.player.model.PlaybackDetailsBuilder;
import tv.caldelio.threeready.player.model.PlaybackStateHolder;
import tv.caldelio.threeready.player.plugin.PlaybackPlugin;
import tv.caldelio.threeready.player.plugin.PlaybackPluginException;
import tv.caldelio.threeready.player.results.EventResult;
import tv.caldelio.threeready.player.results.Result;

class PluginDispatcher implements PlaybackPlugin {
    static final String TAG = LogTag.tagFor(PluginDispatcher.class);

    /**
     * Iteration works on a snapshot, so adding or removing a plugin during a dispatch does not
     * disturb that loop and only affects later calls.
     */
    private final List<PlaybackPlugin> plugins = new CopyOnWriteArrayList<>();

    public PluginDispatcher() {
    }

    /**
     * Duplicates are kept, so a plugin added twice is called twice per callback; removePlugin
     * drops one occurrence at a time.
     */
    public void addPlugin(PlaybackPlugin plugin) {
        plugins.add(plugin);
    }

    public void removePlugin(PlaybackPlugin plugin) {
        plugins.remove(plugin);
    }

    @Override
    public void onEvent(EventResult result, Bundle extras) {
        for (PlaybackPlugin plugin : plugins) {
            plugin.onEvent(result, extras);
        }
    }

    @Override
    public void onOffer(Command command) throws PlaybackPluginException {
        for (PlaybackPlugin plugin : plugins) {
            plugin.onOffer(command);
        }
    }

    @Override
    public void onStart() {
        for (PlaybackPlugin plugin : plugins) {
            plugin.onStart();
        }
    }

    @Override
    public void onStop() {
        for (PlaybackPlugin plugin : plugins) {
            plugin.onStop();
        }
    }

    @Override
    public void onBeforeResolve(Command command, PlaybackStateHolder playbackStateHolder) throws PlaybackPluginException {
        for (PlaybackPlugin plugin : plugins) {
            plugin.onBeforeResolve(command, playbackStateHolder);
        }
    }

    @Override
    public void onBeforeExecute(Command command, PlaybackStateHolder playbackStateHolder, PlaybackDetailsBuilder playbackDetailsBuilder) throws PlaybackPluginException {
        for (PlaybackPlugin plugin : plugins) {
            plugin.onBeforeExecute(command, playbackStateHolder, playbackDetailsBuilder);
        }
    }

    @Override
    public void onExecute(Command command, PlaybackStateHolder stateHolder) throws PlaybackPluginException {
        for (PlaybackPlugin plugin : plugins) {
            plugin.onExecute(command, stateHolder);
        }
    }

    @Override
    public void onResult2(Command command, Result result) {
        for (PlaybackPlugin plugin : plugins) {
            plugin.onResult2(command, result);
        }
    }

    @NonNull
    @Override
    public PlaybackState onResolveState(PlaybackDomain oldDomain, PlaybackDomain newDomain, PlaybackState state) {
        for (PlaybackPlugin plugin : plugins) {
            PlaybackState newState = plugin.onResolveState(oldDomain, newDomain, state);
            if (newState != state) {
                return newState;
            }
        }

        return state;
    }
}
