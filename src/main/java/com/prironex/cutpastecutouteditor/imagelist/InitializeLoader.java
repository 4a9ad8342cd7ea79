package com.prironex.cutpastecutouteditor.imagelist;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Environment;

import com.a.a.b.c_2;
import com.a.a.b.d_2;
import com.a.a.b.e_2;
import com.a.a.c.f;
import com.androidappstudio.cutoutcutpasteeditor.R;

import java.io.File;

public class InitializeLoader extends Application {

	@Override
	public void onCreate() {
		// Any exception in this block is swallowed and startup still continues to super.onCreate.
		try {
			String file = Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/.temp_tmp";
			// The result of mkdirs is ignored, so an existing or uncreatable folder is not treated
			// as an error.
			new File(file).mkdirs();

			f.b(getBaseContext(), file);
			c_2 defaultOptions = new c_2.a()
					.b(true)
					.a(com.a.a.b.a.d.EXACTLY)
					.a(R.drawable.loader)
					.a(true).c(true).a(Bitmap.Config.RGB_565).a();
			e_2 config = new e_2.a(getBaseContext())
					.a(defaultOptions)
					.a(new com.a.a.a.b.a.c()).a();

			// This call is reached only if every earlier step in the block succeeded.
			d_2.a().a(config);
		} catch (Exception ex) {
		}
		super.onCreate();
	}
}
