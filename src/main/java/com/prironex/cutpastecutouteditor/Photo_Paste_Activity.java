/*
 * Editing screen where cut-out images, stickers and text images are layered over a background
 * inside a CustomView. onCreate fills two horizontal strips, one with the built-in backgrounds
 * from BitmapDecoder.backgrounds and one with every file in the CroppedFolders folder. It then
 * places a first cut-out: the file named by the cutpath extra, or else the first saved file.
 * Results from the picker, cropper, text and sticker screens come back through onActivityResult
 * and are added to pasteView or set as its background. The background, cut-out and drawing panels
 * are toggled so at most one stays open, and saving runs PasteSaveTask behind a progress dialog.
 */
package com.prironex.cutpastecutouteditor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.androidappstudio.cutoutcutpasteeditor.R;
import com.prironex.cutpastecutouteditor.crop.CropImage;
import com.prironex.cutpastecutouteditor.gallery.PickerScreen;
import com.prironex.cutpastecutouteditor.gallery.StickerScreen;
import com.prironex.cutpastecutouteditor.utility.BitmapDecoder;
import com.prironex.cutpastecutouteditor.utility.CanvasItem;
import com.prironex.cutpastecutouteditor.utility.CroppedFolders;
import com.prironex.cutpastecutouteditor.utility.CustomView;
import com.prironex.cutpastecutouteditor.utility.ItemTouchListener;
import com.prironex.cutpastecutouteditor.utility.TouchHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import yuku.ambilwarna.AmbilWarnaDialog;

public class Photo_Paste_Activity extends Activity implements ItemTouchListener
{
	 /**
	  * Kept in the same order as the gallery strip, so a thumbnail's view id is its index here.
	  */
	 List<String> galleryPaths;
	private LinearLayout bgLayout;
	private LinearLayout galleryLayout;
	private View drawLayout;
	private final int requestPicker = 1001;
	 private final int requestCrop = 1002;
	private final int requestText = 1008;
	CustomView pasteView;

	private CanvasItem selectedItem;
	 private AdManager adHelper;
	public Bitmap currentBitmap;
	
	private ImageLoader imageLoader; 
	private DisplayImageOptions displayOptions;
	
	 /**
	  * Initial colour offered by the colour picker in showColorPicker.
	  */
	 int bgColor = Color.WHITE;
	private final int requestPasteCrop=3002;
	private final int requestSticker=8657;
	String pendingPath;
	Object pendingItem;
	/**
	 * Static background bitmap read when the picker returns with requestPicker; it is checked for
	 * null and recycled state before use.
	 */
	public static Bitmap sharedBackground;
	private int screenWidth,screenHeight;
	private SeekBar drawSeekBar;
	private int defaultBrushSize=10;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.photo_paste_screen);
		adHelper=new AdManager(this);
		
		adHelper.loadAd();
		imageLoader=ImageLoader.getInstance();
		displayOptions=new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.imageScaleType(ImageScaleType.EXACTLY)
		.showImageOnLoading(R.drawable.loader)
		.resetViewBeforeLoading(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
		.resetViewBeforeLoading(true).build();

		pasteView = findViewById(R.id.customview);
		
		drawLayout=findViewById(R.id.layout_draw);
		
		drawSeekBar=findViewById(R.id.seekbardraw);
		// Set before the listener is attached, so the initial brush value of 20 is not delivered
		// to DrawSizeListener.
		drawSeekBar.setProgress(20);
		drawSeekBar.setOnSeekBarChangeListener(new DrawSizeListener(this));
		
		bgLayout = findViewById(R.id.bglist);
		for (int index = 0; index < BitmapDecoder.backgrounds.length; index++) {
			View thumb = createBgThumbnail(index);
			bgLayout.addView(thumb);
		}
		galleryLayout = findViewById(R.id.mygallery);
		galleryPaths = loadGalleryPaths();
		for (int index = 0; index < galleryPaths.size(); index++) {
			View thumb = createGalleryThumbnail(galleryPaths.get(index), index);
			galleryLayout.addView(thumb);
		}
		
		Display display = getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		
		// A cut-out path from the launching intent wins, and Remover_Activity sends one. Without
		// it the first file of the sorted saved folder is used. A file that fails to decode adds
		// nothing.
		String cutPath = getIntent().getStringExtra("cutpath");
		if (cutPath != null) {
			Bitmap cutBitmap = BitmapFactory.decodeFile(cutPath);
			if (cutBitmap != null) {
				pasteView.addCutBitmap(cutBitmap, cutPath);
				pasteView.invalidate();
			}
		} else {
			if (galleryPaths.size() > 0) {
				Bitmap cutBitmap = BitmapFactory.decodeFile(galleryPaths
						.get(0));
				if (cutBitmap != null) {
					pasteView.addCutBitmap(cutBitmap,
							galleryPaths.get(0));
					pasteView.invalidate();
				}
			}
		}

		// PasteLayoutListener is notified on global layout, once pasteView has been measured and
		// laid out.
		pasteView.getViewTreeObserver().addOnGlobalLayoutListener(
				new PasteLayoutListener(this));
	}

	public void onBack(View v) {
		onBackPressed();
	}
	
	public void galleryclick(View v){
		Intent intent = new Intent(this, PickerScreen.class);
		BitmapDecoder.multiSelect = false;
		startActivityForResult(intent, requestCrop);
	}

	/**
	 * Each background thumbnail is 120 by 120 pixels with a 5-pixel margin, and its view id is the
	 * drawable resource id itself, so the clicked view carries which background it shows.
	 */
	View createBgThumbnail(int index) {
		ImageView imageview = new ImageView(getApplicationContext());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(120,
				120);
		params.setMargins(5, 5, 5, 5);
		imageview.setImageResource(BitmapDecoder.backgrounds[index]);
		imageview.setId(BitmapDecoder.backgrounds[index]);
		imageview.setLayoutParams(params);
		imageview.setOnClickListener(new BackgroundClickListener(this));
		return imageview;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent)
	{
		// Every branch runs only for RESULT_OK; cancelled screens fall straight through to super.
		if (resultCode == RESULT_OK)
		{
			switch (requestCode)
			{
			case requestPicker:
				// This branch ignores the returned intent and uses the static sharedBackground,
				// skipping it when it is missing or recycled.
				if (sharedBackground!=null&&!sharedBackground.isRecycled()){
					pasteView.setBGBitmap(sharedBackground);
					pasteView.invalidate();
				}
				
				break;
				
			case requestCrop:
				if (resultCode == RESULT_OK) {
					String[] imagePaths = intent.getStringArrayExtra("pathlist");
					// A gallery picture chosen as background is first sent to CropImage with a 1:1
					// aspect; the cropped result arrives as requestPasteCrop.
					Intent in = new Intent(this, CropImage.class);
					in.putExtra("image-path", imagePaths[0]);
					in.putExtra("scale", false);
					in.putExtra("aspectX", 1);
					in.putExtra("aspectY",  1);
					startActivityForResult(in, requestPasteCrop);
				}
				break;
			case requestText:
				if (resultCode == RESULT_OK && intent != null) {
					String textpath= intent.getStringExtra("text_path");
					// The text screen returns a file path under text_path, which is decoded and
					// added as a new item.
					pasteView.addBitmap(BitmapFactory.decodeFile(textpath),textpath);
					pasteView.invalidate();
					
				}
				break;
			case requestPasteCrop:
				// The crop screen leaves its result in the static croppedBitmap, which becomes the
				// new background if it is still usable.
				if (BitmapDecoder.croppedBitmap!=null&&!BitmapDecoder.croppedBitmap.isRecycled()){
					pasteView.setBGBitmap(BitmapDecoder.croppedBitmap);
					pasteView.invalidate();
				}
				break;
				
			case requestSticker:
				if (resultCode == RESULT_OK && intent != null) {
					int stickerlinks[] = intent.getIntArrayExtra("stickerpathlist");
					// Sticker results are drawable resource ids; each is decoded and added with an
					// empty path, and the view is redrawn once for the whole batch.
					for (int i = 0; i < stickerlinks.length; i++) {
						pasteView.addBitmap(BitmapFactory.decodeResource(getResources(),stickerlinks[i]),"");
					}
					pasteView.invalidate();
					Toast.makeText(this, "Double tap over image to perform operation...", Toast.LENGTH_LONG).show();
				}
				break;
			
			}
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}

	public void onstickersclick(View view) {
		Intent intent = new Intent(this, StickerScreen.class);
    	startActivityForResult(intent, requestSticker);
	}

	public void onSave(View v) {
		ProgressDialog progress = new ProgressDialog(this);
		progress.setMessage("Saving Progress...");
		progress.setCancelable(false);
		PasteSaveTask task = new PasteSaveTask(this, progress);
		task.execute();
	}

	@Override
	public void onBackPressed()
	{
		showExitDialog();
	}

	private void showExitDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Saving Alert !!!");
		builder.setIcon(R.drawable.ic_launcher);
		builder.setMessage("Do you really want to Exit ?")
		.setCancelable(false)
		.setPositiveButton("Yes",new ExitYesListener(this))
		.setNegativeButton("No", new ExitNoListener(this));
		// The builder was marked non-cancelable, but this later call on the created dialog is the
		// one that applies, so back dismisses it.
		AlertDialog exitDialog = builder.create();
		exitDialog.setCancelable(true);
		exitDialog.show();
	}

	@Override
	protected void onDestroy() {
		// Frees the current bitmap and the shared cropped bitmap, then lets pasteView release its
		// own resources before the activity goes.
		BitmapDecoder.recycle(currentBitmap);
		BitmapDecoder.recycle(BitmapDecoder.croppedBitmap);
		pasteView.release();
		super.onDestroy();
	}

	public void showColorPicker() {

		AmbilWarnaDialog picker = new AmbilWarnaDialog(
				this,
				bgColor,
				new DrawColorListener(this));
		picker.show();
	}

	View createGalleryThumbnail(String path,int index)
	{
		// The thumbnail is decoded downsampled toward its 120-pixel cell, and its view id is its
		// index in galleryPaths.
		Bitmap bitmap=decodeSampledBitmap(path, 120,
				120);
		ImageView imageview = new ImageView(getApplicationContext());
		 LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(120, 120);
				 params.setMargins(5, 5, 5, 5);
		imageview.setLayoutParams(params);
		imageview.setImageBitmap(bitmap);
		imageview.setId(index);
		imageview.setOnClickListener(new GalleryThumbClickListener(this));
		return imageview;
	}

	public Bitmap decodeSampledBitmap(String pathName, int reqWidth, int reqHeight) {

		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(pathName, options);

		// Calculate inSampleSize
		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(pathName, options);
	}

	/**
	 * Derives the factor from the shorter side: an 800 x 600 image for a 120 cell gives round(600
	 * / 120) = 5, while a 100 x 100 image stays at 1. A 3000 x 2000 image would get round(2000 /
	 * 120) = 17 but is decoded at half size instead.
	 */
	public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
	{
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth)
		{
			if (width > height)
			{
				inSampleSize = Math.round((float) height / (float) reqHeight);
			} else
			{
				inSampleSize = Math.round((float) width / (float) reqWidth);
			}
		}

		// Images larger than 1000 px on a side always use a sample size of 2
		if (height > 1000 || width > 1000)
			inSampleSize = 2;

		return inSampleSize;
	}
	
	private List<String> loadGalleryPaths() {
		List<String> paths = new ArrayList<String>();
		File folder = CroppedFolders.getFolder();
		if (folder != null && folder.isDirectory()) {
			File[] list = folder.listFiles();
			if (list != null && list.length > 0) {
				// Files are ordered with FileSortComparator before their paths are collected; a
				// missing folder or an empty listing yields an empty list.
				Arrays.sort(list, new FileSortComparator(this));
				for (int i = 0; i < list.length; i++) {
					paths.add(list[i].getPath());
				}
			}
		}
		return paths;
	}
	public void borderClick(View v)
	{
		// Toggles the drawing panel and the view's drawing mode together, then closes the other
		// two panels so only one is open.
		if (drawLayout.isShown())
		{
			drawLayout.setVisibility(View.GONE);
			pasteView.setDraw(false);
			pasteView.invalidate();
		} else
		{
			drawLayout.setVisibility(View.VISIBLE);
			pasteView.setDraw(true);
			pasteView.invalidate();
		}
		findViewById(R.id.bg_list).setVisibility(View.GONE);
		findViewById(R.id.cut_list).setVisibility(View.GONE);
	}
	
	public void drawcolor(View v)
	{
		showColorPicker();
	}

	
	@Override
	public void onItemSelected(CanvasItem item, TouchHandler.TouchPoint point)
	{
		// A null selection leaves the previous selectedItem in place.
		if(item!=null){
			this.selectedItem = item;
		}
	}

	final void showAdIfReady() {
		if (adHelper.isAdLoaded()) {
			adHelper.showAd();
		}
	}

	/**
	 * Clearing the selection does nothing here, so selectedItem keeps the last item.
	 */
	@Override
	public void onSelectionCleared() {
	}

	@Override
	public void onDeleteRequest(Object obj, TouchHandler.TouchPoint point) {
		// The object to delete is kept in pendingItem because the dialog only opens here and its
		// buttons act later.
		this.pendingItem = obj;
		showDeleteDialog();
	}

	public void cutClick(View v)
	{
		if (findViewById(R.id.cut_list).isShown()) {
			findViewById(R.id.cut_list).setVisibility(View.GONE);
		} else {
			findViewById(R.id.cut_list).setVisibility(View.VISIBLE);
		}
		findViewById(R.id.bg_list).setVisibility(View.GONE);
		drawLayout.setVisibility(View.GONE);
	}
	
	private void showDeleteDialog()
	{
		LayoutInflater li = LayoutInflater.from(this);
		View dialogView = li.inflate(R.layout.delete_dialog, null);
		
		AlertDialog.Builder dialogBuilder=new AlertDialog.Builder(this);
		dialogBuilder.setView(dialogView);
		
		AlertDialog deleteDialog=dialogBuilder.create();
		deleteDialog.setCancelable(true);
		deleteDialog.show();
		
		// The buttons come from the inflated layout, not from the AlertDialog's own buttons; each
		// listener gets the dialog together with the activity.
		Button removeButton=dialogView.findViewById(R.id.button_remove);
		Button cancelButton=dialogView.findViewById(R.id.button_cancel);
		
		removeButton.setOnClickListener(new RemoveClickListener(this, deleteDialog));
		cancelButton.setOnClickListener(new CancelClickListener(this, deleteDialog));
	}
	
	public void Reset(View v)
	{
		pasteView.reset();
	}

	public void Undo(View v)
	{
		pasteView.undo();
	}

	public void bgclick(View v)
	{
		if (findViewById(R.id.bg_list).isShown())
		{
			findViewById(R.id.bg_list).setVisibility(View.GONE);
		} else
		{
			findViewById(R.id.bg_list).setVisibility(View.VISIBLE);
		}
		findViewById(R.id.cut_list).setVisibility(View.GONE);
		drawLayout.setVisibility(View.GONE);
	}
	
	public void onAddTextnEmoji(View view) {
		// The text screen is started in text mode through the text extra, and its result comes
		// back as requestText.
		Intent in=new Intent(this,TextOnPhoto.class);
		in.putExtra("text", true);
		startActivityForResult(in, requestText);
		
		
	}
	
}
