// Stand-in for StartApp's SDK, which is not served here: VideoUtil as ImpressionTracker uses it,
// giving the root session that walks the app's views.
package com.startapp.sdk.ads.video;

import modules.measurement.sdk.ads.library.session.AdSession;

public class VideoUtil {

    private final AdSession root = new AdSession();

    public AdSession a() {
        return root;
    }
}
