/*
 * Gives View.isShown as the visibility test used for the walk.
 */
package modules.measurement.sdk.ads.library.util;

import android.view.View;

/**
 * A view is visible when it and all its ancestors are VISIBLE and it sits in a window.
 */
public final class ViewVisibility {

    public static boolean isVisible(View view) {
        return view.isShown();
    }
}
