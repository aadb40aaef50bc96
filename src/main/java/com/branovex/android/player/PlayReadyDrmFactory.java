/*
 * Supplies a new PlayReadyDrmProvider each time a renderer factory is requested.
 */
package com.branovex.android.player;

class PlayReadyDrmFactory implements RendererFactoryProvider {
    @Override
    public RendererFactory getRendererFactory() {
        return new PlayReadyDrmProvider();
    }
}
