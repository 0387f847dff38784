// Stand-in for the ad SDK (not rebuilt here): the banner view, a plain coloured view of its ad size.
package o0;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class i_2 extends View {
	private h_2 _adSize;
	private String _adUnitId;
	private d_2 _adListener;

	public i_2(Context context) {
		super(context);
		setBackgroundColor(Color.rgb(255, 193, 7));
	}

	public void setAdSize(h_2 adSize) {
		_adSize = adSize;
	}

	public void setAdUnitId(String adUnitId) {
		_adUnitId = adUnitId;
	}

	public void setAdListener(d_2 adListener) {
		_adListener = adListener;
	}

	public void b(g_2 request) {
		// Answers at once on this thread; the SDK loads asynchronously.
		m_2 error = m_2.forConnection(getContext());
		if (error == null)
			_adListener.h();
		else
			_adListener.e(error);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(Math.round(_adSize._widthDp * density), Math.round(_adSize._heightDp * density));
	}
}
