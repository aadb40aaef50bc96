/*
 * Serves one object as a player module and as the event-service provider. Its module name is the
 * config file name read from the registered config handler. Its launch intent is the event
 * service's send-events intent, built from the stored application.
 */
package tv.caldelio.threeready.app.base;

import android.app.Application;
import android.content.Intent;

import events.EventServiceProvider;

import tv.caldelio.lib.di.Component;
import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.data.config.CcConfigHandler;
import tv.caldelio.threeready.player.PlayerModule;
import tv.caldelio.threeready.reporting.generic.EventService;

public abstract class BaseEventComponent implements PlayerModule, EventServiceProvider, Component {

    final String tag = LogTag.tagFor(getClass());
    private final Application application;

    public BaseEventComponent(Application application) {
        this.application = application;
    }

    @Override
    public Intent getEventServiceIntent() {
        return EventService.createSendEventsIntent(application);
    }

    @Override
    public String getConfigKey() {
        // The config handler is looked up in Components on every call, so it must already be
        // registered, and the name is never stored here.
        return Components.get(CcConfigHandler.class).getConfigFileName();
    }

    /**
     * As a player module this component is named by its config key.
     */
    @Override
    public String getModuleName() {
        return getConfigKey();
    }

    /**
     * As a player module this component is launched through the event service.
     */
    @Override
    public Intent createIntent() {
        return getEventServiceIntent();
    }
}
