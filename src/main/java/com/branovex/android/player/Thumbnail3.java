/*
 * Supplies a new WiseplayTrackBuilder each time a renderer factory is requested.
 */
package com.branovex.android.player;

class Thumbnail3 implements RendererFactoryProvider {

    @Override
    public RendererFactoryProvider.RendererFactory getRendererFactory() {
        return new WiseplayTrackBuilder();
    }
}
