/*
 * Contract for objects that expose a non-null ChannelInfo through getDescriptor().
 */
package app.descriptor;

import kotlin.reflect.jvm.internal.impl.descriptors.a1_2;

import app.annotations3.NonNull;
import app.elements.ChannelInfo;

public interface ClassDescriptorOwner extends a1_2 {

    @NonNull
    ChannelInfo getDescriptor();
}
