/*
 * Watches MediaRouter route events and turns the currently selected route into a DisplayInfo
 * holding remote and secure flags, a count of displays and a count of presentation displays.
 * Changes are pushed to a PlayerController through onDisplayChanged. The expected order is
 * createCallback, then registerCallback, which subscribes and sends the current state at once, and
 * finally unregisterCallback on teardown. isSecondaryDisplayAllowed separately decides from a
 * DisplayInfo, a bit-mask setting and the presence of DRM whether playback may use the current
 * display setup, recording its inputs in Analytics.
 */
package com.branovex.android.player;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.MediaRouter;
import android.view.Display;

import androidx.core.hardware.display.DisplayManagerCompat;

import com.branovex.analytics.Analytics;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

class DisplayHelper {

    private static final String TAG = "DisplayHelper";

    /**
     * The same route-type mask is used to subscribe in registerCallback and to look up the
     * selected route in updateState, so both work on the same set of routes.
     */
    private static final int MEDIA_ROUTER_TYPES = 8388615;

    static void registerCallback(Context context, DisplayRouteCallback callback) {
        if (callback == null) {
            return;
        }
        MediaRouter mediaRouter = (MediaRouter) context.getSystemService(Context.MEDIA_ROUTER_SERVICE);
        mediaRouter.addCallback(MEDIA_ROUTER_TYPES, callback);
        // Pushes the current state once right after subscribing, so the listener learns the
        // display setup without waiting for a route event.
        callback.updateState(null);
    }

    static DisplayRouteCallback createCallback(Context context, PlayerController listener) {
        return new DisplayRouteCallback(context, listener);
    }

    private static List<Display> filterValidDisplays(Display[] displays) {
        ArrayList<Display> valid = new ArrayList<>();
        Point realSize = new Point();
        new Rect();
        // Displays that report a real size of 0x0 are left out, so they count neither toward the
        // totals nor in the security check.
        for (Display d : displays) {
            d.getRealSize(realSize);
            if (realSize.x == 0 || realSize.y == 0) {
                Logger.info(TAG, "Exclude Display '" + d.getName() + "' from check cause the real display size is reported as 0x0");
            } else {
                valid.add(d);
            }
        }
        return valid;
    }

    static void unregisterCallback(Context context, DisplayRouteCallback callback) {
        if (callback == null) {
            return;
        }
        MediaRouter mediaRouter = (MediaRouter) context.getSystemService(Context.MEDIA_ROUTER_SERVICE);
        mediaRouter.removeCallback(callback);
    }

    /**
     * Validate permission to use multiple displays based on the segmentation display settings value
     *
     * @param displayInfo        the display status
     * @param segmentDisplayMode the segmentation display setting
     * @return if usage is permitted
     */
    static boolean isSecondaryDisplayAllowed(DisplayInfo displayInfo, int segmentDisplayMode, DrmConfiguration drmConfiguration) {
        // Analytics data
        Analytics.setInt("CL-Display-Setting", segmentDisplayMode);
        Analytics.setInt("CL-Display-Count", displayInfo.numberOfTotalDisplays);
        Analytics.setInt("CL-Presentation-Display-Count", displayInfo.numberOfPresentationDisplays);
        Analytics.setBoolean("CL-Display-Remote", displayInfo.remote);
        Analytics.setBoolean("CL-Display-Secure", displayInfo.secure);

        // Example: with a single display, or with no presentation display, the result is true for
        // any mode, including 0. The bit checks below run only when both counts indicate a second
        // screen.
        if (displayInfo.numberOfPresentationDisplays == 0 || displayInfo.numberOfTotalDisplays == 1) {
            // Only execute validation if a secondary display is present
            return true;
        }

        // Bit 8 permits any setup and is checked ahead of the DRM and security conditions.
        if ((segmentDisplayMode & 8) > 0) {
            // Allowed on any display
            return true;
        }

        // Bit 2 helps only when there is no DRM configuration. With DRM, the code falls through to
        // the secure-display check.
        if (drmConfiguration == null) {
            // Allowed for content without DRM
            if ((segmentDisplayMode & 2) > 0) {
                return true;
            }
        }

        if ((segmentDisplayMode & 4) > 0) {
            // Allowed only on secure displays
            if (displayInfo.secure) {
                return true;
            }
        }
        // Example: mode 2 with DRM on an insecure display, or mode 4 on an insecure display, ends
        // here. The reason is logged and stored in Analytics under the class tag, and false is
        // returned.
        String message = "Secondary display usage not permitted! SDK-Setting: " + segmentDisplayMode
                + " Number of displays: " + displayInfo.numberOfTotalDisplays
                + " Number of presentation displays: " + displayInfo.numberOfPresentationDisplays
                + " DRM-Configuration: " + (drmConfiguration != null)
                + " Display marked as secure: " + displayInfo.secure;
        Logger.warn(TAG, message);
        Analytics.setString(TAG, message);
        return false;
    }

    static class DisplayRouteCallback extends MediaRouter.SimpleCallback {

        private final Context context;
        private final PlayerController listener;
        private DisplayInfo lastState;

        public DisplayRouteCallback(@NonNull Context context, @Nullable PlayerController listener) {
            this.context = context;
            this.listener = listener;
            this.lastState = null;
        }

        private void updateState(@Nullable MediaRouter.RouteInfo route) {
            if (route == null) {
                MediaRouter mediaRouter = (MediaRouter) context.getSystemService(Context.MEDIA_ROUTER_SERVICE);
                route = mediaRouter.getSelectedRoute(MEDIA_ROUTER_TYPES);
            }
            DisplayInfo state = computeDisplayState(route);
            // A null lastState makes the first computed state always reach the listener. After
            // that, a state equal to the previous one is not sent again. lastState is updated even
            // when there is no listener.
            if (lastState == null || !lastState.equals(state)) {
                if (listener != null) {
                    // Send the state to the listener
                    listener.onDisplayChanged(state);
                }
            }
            lastState = state;
        }

        private DisplayInfo computeDisplayState(MediaRouter.RouteInfo route) {
            if (route == null) {
                // With no route, the fallback is local, not secure, one display and no
                // presentation displays, which isSecondaryDisplayAllowed treats as allowed.
                return new DisplayInfo(false, false, 1, 0);
            }
            DisplayManagerCompat displayManager = DisplayManagerCompat.getInstance(context);
            List<Display> displays = filterValidDisplays(displayManager.getDisplays());
            List<Display> presentationDisplays = filterValidDisplays(displayManager.getDisplays(DisplayManagerCompat.DISPLAY_CATEGORY_PRESENTATION));
            boolean remote = (route.getPlaybackType() & MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE) != 0;
            boolean secure = allDisplaysSecure(displays);

            return new DisplayInfo(remote, secure, displays.size(), presentationDisplays.size());
        }

        @TargetApi(17)
        private boolean allDisplaysSecure(List<Display> displays) {
            // A display counts as secure only when it has both FLAG_SECURE and
            // FLAG_SUPPORTS_PROTECTED_BUFFERS. An empty list yields true.
            for (Display display : displays) {
                int flags = display.getFlags();
                boolean supportsProtectedBuffers = (flags & Display.FLAG_SUPPORTS_PROTECTED_BUFFERS) != 0;
                boolean isSecure = (flags & Display.FLAG_SECURE) != 0;
                if (!isSecure || !supportsProtectedBuffers) {
                    // At least one display is not secure
                    return false;
                }
            }
            return true;
        }

        @Override
        public void onRouteChanged(MediaRouter router, MediaRouter.RouteInfo route) {
            // Route changes and presentation-display changes re-query the selected route, whereas
            // a selection event uses the route it delivers.
            updateState(null);
        }

        @Override
        public void onRoutePresentationDisplayChanged(MediaRouter router, MediaRouter.RouteInfo info) {
            updateState(null);
        }

        @Override
        public void onRouteSelected(MediaRouter router, int type, MediaRouter.RouteInfo info) {
            updateState(info);
        }
    }
}
