package com.branovex.android.player;

class WidevineDrmFactory implements RendererFactoryProvider {
    @Override
    public RendererFactory getRendererFactory() {
        // A new builder per call, so each one keeps its own session manager.
        return new WidevineTrackBuilder();
    }
}
