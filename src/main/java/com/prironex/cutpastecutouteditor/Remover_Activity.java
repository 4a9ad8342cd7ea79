/*
 * Lets the user erase parts of the shared BitmapDecoder.croppedBitmap in a Remover_View. The user
 * switches between brush mode, which has a size slider, and pinch-to-zoom mode. Saving takes the
 * erased bitmap from the view and passes it to RemoverSaveTask behind a progress dialog.
 * returnToPaste frees the shared bitmap and replaces this screen with Photo_Paste_Activity, giving
 * it cutPath.
 */
package com.prironex.cutpastecutouteditor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.androidappstudio.cutoutcutpasteeditor.R;
import com.prironex.cutpastecutouteditor.utility.BitmapDecoder;

public class Remover_Activity extends Activity
{
	
	Remover_View removerView;
	private SeekBar brushSizeBar;
	private int screenWidth, screenHeight;
	private AdManager adHelper;
	private boolean fromPaste;
	private TextView brushLabel;
	private TextView zoomLabel;
	private boolean fromFreeHand;
	String cutPath;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_remover);
		// Without a cropped bitmap there is nothing to edit, so a toast is shown and the activity
		// is asked to finish.
		if (BitmapDecoder.croppedBitmap == null) {
			Toast.makeText(this, "Unable to load image...", Toast.LENGTH_SHORT).show();
			finish();
		}
		
		adHelper=new AdManager(this);
		adHelper.loadAd();
		
		brushLabel=findViewById(R.id.tvBrush);
		zoomLabel=findViewById(R.id.tvzoom);
		
		brushSizeBar = findViewById(R.id.seekbarBrushSize);
		fromPaste = getIntent().getBooleanExtra("fromPaste", false);
		fromFreeHand=getIntent().getBooleanExtra("from_free_hand", false);
		removerView = findViewById(R.id.blendview);
		Display display = getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		// The brush starts at 20 and, since the listener is attached afterwards, that value is not
		// sent to BrushSizeListener.
		brushSizeBar.setProgress(20);
		brushSizeBar.setOnSeekBarChangeListener(new BrushSizeListener(this));
	}


	public void onBack(View v)
	{
		onBackPressed();
	}

	public void resetClick(View view)
	{
		removerView.reset();
	}

	public void eraseClick(View view)
	{
		removerView.erase();
	}
	
	public void onSave(View view)
	{
		saveResult();
	}

	public void saveResult()
	{
		// The erased bitmap is fetched on the calling thread and handed to the task's constructor.
		Bitmap cutWorkBitmap = removerView.getErasedPhoto();
		ProgressDialog progress = new ProgressDialog(this);
		progress.setMessage("Saving Changes...");
		progress.setCancelable(false);
		RemoverSaveTask task = new RemoverSaveTask(this, progress,
				cutWorkBitmap);
		task.execute();
	}


	final void returnToPaste() {
		// The shared bitmap is recycled and nulled so Photo_Paste_Activity does not pick up a
		// stale one; cutpath is the extra its onCreate places as the first cut-out.
		if (BitmapDecoder.croppedBitmap != null) {
			BitmapDecoder.croppedBitmap.recycle();
			BitmapDecoder.croppedBitmap = null;
		}
		Intent intent = new Intent(this, Photo_Paste_Activity.class);
		intent.putExtra("cutpath", cutPath);
		intent.putExtra("bglink", "http://frames.example/admin/flower_frames/flower_1.png");
		startActivity(intent);
		finish();
	}


	final void showAdIfReady()
	{
		if (adHelper.isAdLoaded()){
			adHelper.showAd();
		}
	}

	public void sizeClick(View view)
	{
		// Brush mode turns pinch-to-zoom off and swaps the two tab icons; onzoom does the reverse
		// but leaves the size slider visible.
		removerView.setPinchToZoom(false);
		zoomLabel.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.zoom_1, 0, 0);
		brushLabel.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.brush_2, 0, 0);
		brushSizeBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onBackPressed()
	{
		// When an ad is ready the press only shows it, keeping this screen and the shared bitmap;
		// otherwise the bitmap is freed before going back.
		if (adHelper.isAdLoaded())
		{
			adHelper.showAd();
		} else
		{
			BitmapDecoder.recycle(BitmapDecoder.croppedBitmap);
			super.onBackPressed();
		}
	}

	public void onzoom(View view) {
		zoomLabel.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.zoom_2, 0, 0);
		brushLabel.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.brush_1, 0, 0);
		removerView.setPinchToZoom(true);
	}
}
