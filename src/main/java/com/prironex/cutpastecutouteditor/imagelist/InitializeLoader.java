/*
 * Sets up the Universal Image Loader singleton once, when the application process starts. Every
 * later ImageLoader.getInstance() call then shares these defaults: memory and disk caching, exact
 * scaling, a loader drawable while loading, and RGB_565 decoding.
 */
package com.prironex.cutpastecutouteditor.imagelist;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Environment;

import com.androidappstudio.cutoutcutpasteeditor.R;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class InitializeLoader extends Application {

	@Override
	public void onCreate() {
		// Any exception here is swallowed, so super.onCreate still runs, but the loader is left
		// without this configuration.
		try {
			String file = Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/.temp_tmp";
			new File(file).mkdirs();

			StorageUtils.getOwnCacheDirectory(getBaseContext(), file);
			// RGB_565 takes 2 bytes per pixel rather than 4 for ARGB_8888, so a 1000x1000 image
			// needs about 2 MB instead of 4 MB. It keeps no alpha channel.
			DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
					.cacheInMemory(true)
					.imageScaleType(ImageScaleType.EXACTLY)
					.showImageOnLoading(R.drawable.loader)
					.resetViewBeforeLoading(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getBaseContext())
					.defaultDisplayImageOptions(defaultOptions)
					.memoryCache(new WeakMemoryCache()).build();

			ImageLoader.getInstance().init(config);
		} catch (Exception ex) {
		}
		super.onCreate();
	}
}
