/*
 * Supplies a new ClearKeyDrmProvider each time a renderer factory is requested.
 */
package com.branovex.android.player;

class ClearKeyDrmFactory implements RendererFactoryProvider {
    @Override
    public RendererFactory getRendererFactory() {
        return new ClearKeyDrmProvider();
    }
}
