/*
 * Lets the user draw a free-hand crop over one picked image. onCreate reads the image URI from the
 * launching intent and resolves it to a file path. It hands that path to CropperLoadTask, which
 * fills the FreeHandCropperView. The save button runs CropperSaveTask behind a non-cancelable
 * progress dialog. Leaving the screen recycles the shared BitmapDecoder.croppedBitmap and then
 * shows an interstitial if one has finished loading.
 */
package com.prironex.cutpastecutouteditor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;

import com.androidappstudio.cutoutcutpasteeditor.R;
import com.prironex.cutpastecutouteditor.utility.BitmapDecoder;
import com.prironex.cutpastecutouteditor.utility.FreeHandCropperView;

public class Cropper_Activity extends Activity
{

	FreeHandCropperView cropper;
	private String imagePath;
	private SeekBar blendSeekBar;
	
	private AdManager adHelper;
	int screenWidth, screenHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_cropper);
		
		adHelper=new AdManager(this);
		adHelper.loadAd();
		
		blendSeekBar = findViewById(R.id.seekbarblend);
		Display display = getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		cropper = findViewById(R.id.freehandcropper);
		
		// The progress is set before the listener is attached, so this starting value of 10 never
		// reaches CropperSeekBarListener.
		blendSeekBar.setProgress(10);
		blendSeekBar.setOnSeekBarChangeListener(new CropperSeekBarListener(this));
		Intent intent = getIntent();
		Uri uri = intent.getData();
		// Main_Activity passes the picked image as the intent data; without it nothing is loaded
		// and the cropper stays empty.
		if (uri != null)
		{
			imagePath = BitmapDecoder.getPath(this, uri);
			loadImageAsync(imagePath);
		}
	}

	public void onBack(View v)
	{
		onBackPressed();
	}

	private void loadImageAsync(String path)
	{
		CropperLoadTask task = new CropperLoadTask(this);
		task.execute(path);
	}

	final void showAdIfReady() {
		if (adHelper.isAdLoaded()) {
			adHelper.showAd();
		}
	}
	
	public void resetbuttonclick(View view)
	{
		cropper.reset();
	}

	public void savebuttonclick(View view)
	{
		ProgressDialog progress = new ProgressDialog(this);
		progress.setMessage("Cropping Image...");
		progress.setCancelable(false);

		CropperSaveTask task = new CropperSaveTask(this, progress);
		task.execute();
	}

	@Override
	public void onBackPressed()
	{
		// The shared cropped bitmap is freed before finishing so it does not outlive this screen.
		BitmapDecoder.recycle(BitmapDecoder.croppedBitmap);
		super.onBackPressed();
		 showAdIfReady();
	}

	public void onhelpclick(View v)
	{
		findViewById(R.id.imageview_help).setVisibility(View.GONE);
	}
}
