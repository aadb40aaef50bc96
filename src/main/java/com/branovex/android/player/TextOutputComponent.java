package com.branovex.android.player;

import androidx.annotation.NonNull;

/**
 * Player component that the text renderers' outputs are handed to. An output that is also a
 * {@link ComponentFactory.ViewComponent} becomes this component's view component, so the
 * controller rebinds it and finds its subtitle views through the component.
 */
public abstract class TextOutputComponent extends AbstractComponentListener {

    public void addTextOutput(@NonNull com.google.android.exoplayer2.text.TextOutput output) {
        if (output instanceof ComponentFactory.ViewComponent) {
            setViewComponent((ComponentFactory.ViewComponent) output);
        }
    }
}
