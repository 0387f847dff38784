// Stand-in for the ad SDK (not rebuilt here): the view that shows a native ad's media.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
	private a_2.MediaContent _mediaContent;

	public MediaView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMediaContent(a_2.MediaContent mediaContent) {
		// Only stores it; the SDK view also shows the media.
		_mediaContent = mediaContent;
	}
}
