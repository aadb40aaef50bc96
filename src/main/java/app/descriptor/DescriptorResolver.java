/*
 * Finds the ClassDescriptorOwner for a ChannelInfo; neither the argument nor the result may be
 * null.
 */
package app.descriptor;

import app.annotations3.NonNull;
import app.elements.ChannelInfo;

public interface DescriptorResolver {

    @NonNull
    ClassDescriptorOwner findDescriptor(@NonNull ChannelInfo descriptor);
}
