/*
 * Builds the exit-confirmation dialogs shown over the AppActivity passed in. exitGame hides the
 * banner while its dialog is open, and every way of closing it (Yes, No, back key, cancel) clears
 * the activity's exit-popup flag and shows the banner again; only Yes also calls
 * callCPPCallBackOnKeyBack. exitGameDirect does no banner handling and its Yes ends the app
 * outright. exitGame(View) repeats exitGame with a caller-supplied view in the dialog body.
 */
package org.cocos2dx.cpp;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;

public class ExitGamePopup {
	AppActivity _appActivity;
	public ExitGamePopup(AppActivity appActivity)
	{
		_appActivity = appActivity;
	}

	public void exitGame()
	{
		// No dialog is built once the activity is finishing, since its window may no longer accept
		// one.
		if (_appActivity.isFinishing()) {
			return;
		}

		AppActivity.hideBannerAd();

		AlertDialog.Builder builder = new AlertDialog.Builder(_appActivity);
		builder.setTitle("Are you sure want to exit? You will lose your progress!");
		builder.setIcon(R.mipmap.ic_launcher);

		builder.setPositiveButton("Yes", (dialogInterface, i) -> {
			dialogInterface.dismiss();
			_appActivity.reSetExitPopupFlag();

			AppActivity.showBannerAd();
			_appActivity.callCPPCallBackOnKeyBack();
		});

		builder.setNegativeButton("No", (dialogInterface, i) -> {
			dialogInterface.dismiss();
			_appActivity.reSetExitPopupFlag();

			AppActivity.showBannerAd();
		});

		builder.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
			if(keyCode == KeyEvent.KEYCODE_BACK)
			{
				dialogInterface.dismiss();
				_appActivity.reSetExitPopupFlag();

				AppActivity.showBannerAd();
			}
			// Returning false leaves the key unconsumed, so the dialog's own back handling still
			// runs after this.
			return false;
		});

		builder.setOnCancelListener(dialogInterface -> {
			dialogInterface.dismiss();
			_appActivity.reSetExitPopupFlag();

			AppActivity.showBannerAd();
		});

		builder.show();
	}

	public void exitGameDirect()
	{
		if (_appActivity.isFinishing()) {
			return;
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(_appActivity);
		builder.setTitle("Exit Game");
		builder.setMessage("Are you sure want to exit?\nYou will lose your progress!");
		builder.setIcon(R.mipmap.ic_launcher);

		builder.setPositiveButton("Yes", (dialogInterface, i) -> {
			dialogInterface.dismiss();

			// finish closes the activity, then System.exit(0) terminates the whole process.
			_appActivity.finish();
			System.exit(0);
		});

		builder.setNegativeButton("No", (dialogInterface, i) -> {
			dialogInterface.dismiss();
			_appActivity.reSetExitPopupFlag();
		});

		builder.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
			if(keyCode == KeyEvent.KEYCODE_BACK)
			{
				dialogInterface.dismiss();
				_appActivity.reSetExitPopupFlag();
			}
			return false;
		});

		builder.setOnCancelListener(dialogInterface -> {
			dialogInterface.dismiss();
			_appActivity.reSetExitPopupFlag();
		});

		builder.show();
	}

	/**
	 * Same flow as exitGame(), with customView placed in the dialog; GoogleAdActivity passes its
	 * populated native ad view here.
	 */
	public void exitGame( View customView)
	{
		if (_appActivity.isFinishing()) {
			return;
		}

		AppActivity.hideBannerAd();

		AlertDialog.Builder builder = new AlertDialog.Builder(_appActivity);
		builder.setTitle("Are you sure want to exit? You will lose your progress!");
		builder.setIcon(R.mipmap.ic_launcher);
		builder.setView(customView);

		builder.setPositiveButton("Yes", (dialogInterface, i) -> {
			dialogInterface.dismiss();
			_appActivity.reSetExitPopupFlag();

			AppActivity.showBannerAd();
			_appActivity.callCPPCallBackOnKeyBack();
		});

		builder.setNegativeButton("No", (dialogInterface, i) -> {
			dialogInterface.dismiss();
			_appActivity.reSetExitPopupFlag();

			AppActivity.showBannerAd();
		});

		builder.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
			if(keyCode == KeyEvent.KEYCODE_BACK)
			{
				dialogInterface.dismiss();
				_appActivity.reSetExitPopupFlag();

				AppActivity.showBannerAd();
			}
			return false;
		});

		builder.setOnCancelListener(dialogInterface -> {
			dialogInterface.dismiss();
			_appActivity.reSetExitPopupFlag();

			AppActivity.showBannerAd();
		});

		builder.show();
	}
}
