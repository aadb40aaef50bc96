/*
 * Supplies the renderer factory by creating a new WidevineTrackBuilder on every call.
 */
package com.branovex.android.player;

class DefaultViewPlugin implements RendererFactoryProvider {

    @Override
    public RendererFactoryProvider.RendererFactory getRendererFactory() {
        return new WidevineTrackBuilder();
    }
}
