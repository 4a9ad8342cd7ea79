/*
 * Start screen that routes the user into the editing flows and shows interstitial ads. Add Photo
 * opens the single-select picker and sends the first chosen path to Cropper_Activity. Paste Photo
 * opens the same picker, then CropImage with a square aspect, and opens Photo_Paste_Activity only
 * after CropImage returns with BitmapDecoder.croppedBitmap set. The interstitial is requested once
 * in onCreate and, only if it has loaded, is shown on back or after the paste screen starts. The
 * remaining click handlers open store pages through market URIs.
 */
package com.prironex.cutpastecutouteditor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.androidappstudio.cutoutcutpasteeditor.R;
import com.prironex.cutpastecutouteditor.crop.CropImage;
import com.prironex.cutpastecutouteditor.gallery.PickerScreen;
import com.prironex.cutpastecutouteditor.imagelist.PhotoGridScreen;
import com.prironex.cutpastecutouteditor.utility.BitmapDecoder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

 public class Main_Activity extends Activity {
	
	private InterstitialAd interstitialAd;
	/**
	 * Request codes tell onActivityResult which step returned; each one belongs to a single
	 * startActivityForResult call.
	 */
	private final int requestPicker = 1001;
	 private final int requestCrop = 1002;
	private final int requestPaste=3002;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_add_id));
		loadAdRequest();
	}

	@Override
	public void onBackPressed() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
		super.onBackPressed();
	}

	public void onBack(View v) {
		onBackPressed();
	}

	private void loadAdRequest() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

	public void onAddPhoto(View view) {
		Intent intent = new Intent(this, PickerScreen.class);
		// The picker's mode lives in the static BitmapDecoder.multiSelect flag, so it is set to
		// single selection before each launch.
		BitmapDecoder.multiSelect = false;
		startActivityForResult(intent, requestPicker);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		switch (requestCode) {
		case requestPicker:
			// The picker returns its selection as a string array under pathlist; only the first
			// entry is used, since single selection was requested.
			if (resultCode == RESULT_OK) {
				String[] imagePaths = intent
						.getStringArrayExtra("pathlist");
				Uri uri = Uri.parse(imagePaths[0]);
				if (uri != null) {
					Intent addIntent = new Intent(this, Cropper_Activity.class);
					addIntent.setData(uri);
					startActivity(addIntent);
				}
			}

			break;
			
		// Second step of the paste flow: the chosen file goes to CropImage with aspectX and
		// aspectY both 1, a square crop without scaling, and its result comes back as
		// requestPaste.
		case requestCrop:
			if (resultCode == RESULT_OK) {
				String[] imagePaths = intent.getStringArrayExtra("pathlist");
				Intent in = new Intent(this, CropImage.class);
				in.putExtra("image-path", imagePaths[0]);
				in.putExtra("scale", false);
				in.putExtra("aspectX", 1);
				in.putExtra("aspectY",  1);
				startActivityForResult(in, requestPaste);
			}
			break;
			
		case requestPaste:
			// The crop result is read from the static croppedBitmap rather than from the intent,
			// so either a null bitmap or a cancelled crop stops the flow here.
			if (BitmapDecoder.croppedBitmap!=null&&resultCode==RESULT_OK){
				Intent in=new Intent(this,Photo_Paste_Activity.class);
				startActivity(in);
				// The ad is shown only if it has loaded; otherwise nothing waits for it.
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				}
			}
			break;
		}
		
		super.onActivityResult(requestCode, resultCode, intent);
	}

	public void onPastePhoto(View view) {
		Intent intent = new Intent(this, PickerScreen.class);
		BitmapDecoder.multiSelect = false;
		startActivityForResult(intent, requestCrop);
	}

	public void onMyCreation(View view) {
		Intent intent = new Intent(this, PhotoGridScreen.class);
		startActivity(intent);
	}

	public void more(View view){
  		try
  		{
  		// Each store handler builds an ACTION_VIEW intent for a market URI; startActivity throws
  		// when no app can handle that scheme, and the catch turns that into a toast.
  		Intent intent  = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:EXAMPLE PUBLISHER"));
  		startActivity(intent);
  		}
  		catch(Exception e)
  		{
  		Toast.makeText(getApplicationContext(), "Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
  		e.printStackTrace();
  		}
  		
  	   }
	
	public void addFour(View view){
 		try
 		{
 		 Intent intent  = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.flowerphotoframes"));
 		 startActivity(intent);
 		}
 		catch(Exception e)
 		{
 		Toast.makeText(getApplicationContext(), "Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
 		e.printStackTrace();
 		}
 		
 	   }
	
	public void focus(View view){
 		try
 		{
 		 Intent intent  = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.mountainphotoframes"));
 		 startActivity(intent);
 		}
 		catch(Exception e)
 		{
 		Toast.makeText(getApplicationContext(), "Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
 		e.printStackTrace();
 		}
 		
 	   }
	
	public void addTwo(View view){
 		try
 		{
 		 Intent intent  = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.photobackgrounderaser"));
 		 startActivity(intent);
 		}
 		catch(Exception e)
 		{
 		Toast.makeText(getApplicationContext(), "Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
 		e.printStackTrace();
 		}
 		
 	   }
	
	public void addOne(View view){
 		try
 		{
 		 Intent intent  = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.indianwomendress"));
 		 startActivity(intent);
 		}
 		catch(Exception e)
 		{
 		Toast.makeText(getApplicationContext(), "Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
 		e.printStackTrace();
 		}
 		
 	   }
	
	public void pcpe(View view){
 		try
 		{
 		 Intent intent  = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.stylishnamemakerposter"));
 		 startActivity(intent);
 		}
 		catch(Exception e)
 		{
 		Toast.makeText(getApplicationContext(), "Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
 		e.printStackTrace();
 		}
 		
 	   }
	
	public void color(View view){
 		try
 		{
 		 Intent intent  = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.beautifulflowerframes"));
 		 startActivity(intent);
 		}
 		catch(Exception e)
 		{
 		Toast.makeText(getApplicationContext(), "Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
 		e.printStackTrace();
 		}
 		
 	   }
}
