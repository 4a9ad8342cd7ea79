/*
 * Covers saved creations. Saving writes one file matching the rendered canvas, and the grid lists
 * it and opens it in the viewer. Deleting asks first: the negative button keeps the file, and the
 * positive one removes it and closes the viewer. An empty folder shows the empty text and no
 * cells.
 */
package com.prironex.cutpastecutouteditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.androidappstudio.cutoutcutpasteeditor.R;
import com.prironex.cutpastecutouteditor.imagelist.PhotoGridScreen;
import com.prironex.cutpastecutouteditor.imagelist.SinglePhotoViewerScreen;
import com.prironex.cutpastecutouteditor.utility.PasteFolders;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

public class CreationsTest extends Screens {

	@Test
	public void savedCreationIsListedAndOpensInTheViewer() throws Exception {
		Photo_Paste_Activity paste = ComposeTest.pasteScreen();
		click(paste, "Save");
		File[] saved = PasteFolders.getPasteFolder().listFiles();
		assertEquals(1, saved.length);
		// sameAs compares size, config and every pixel, so the file must match the canvas exactly.
		assertTrue(BitmapFactory.decodeFile(saved[0].getPath()).sameAs(render(paste.pasteView)));

		Main_Activity main = launch();
		click(main, "My Creation");
		Activity grid = next(main);
		assertEquals(View.GONE, grid.findViewById(R.id.textview_empty).getVisibility());
		GridView photos = grid.findViewById(R.id.gridview_image);
		// Grid items are file paths, so cell 0 is the saved file.
		assertEquals(saved[0].getPath(), photos.getAdapter().getItem(0));
		// The click goes to the cell's image view, not through the grid's item click.
		photos.getChildAt(0).findViewById(R.id.imageview_grid_item).performClick();
		Activity viewer = next(grid);
		assertNotNull(((ImageView) viewer.findViewById(R.id.img)).getDrawable());
	}

	@Test
	public void deleteAsksThenRemovesTheFile() throws Exception {
		// Written straight to the creations folder, so the viewer is tested without the paste
		// screen.
		File photo = picture(new File(PasteFolders.getPasteFolder(), "a.png"), 50, Color.RED, Color.RED);
		Activity viewer = start(new Intent(RuntimeEnvironment.getApplication(), SinglePhotoViewerScreen.class)
				.putExtra("image_path", photo.getPath()));
		click(viewer, "Delete");
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Lets queued main-thread work run before the file and finishing state are checked.
		idle();
		assertTrue(photo.exists());
		assertFalse(viewer.isFinishing());
		click(viewer, "Delete");
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(photo.exists());
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void emptyGridSaysSo() throws Exception {
		Activity grid = start(new Intent(RuntimeEnvironment.getApplication(), PhotoGridScreen.class));
		assertEquals(View.VISIBLE, grid.findViewById(R.id.textview_empty).getVisibility());
		assertEquals(0, ((GridView) grid.findViewById(R.id.gridview_image)).getCount());
	}
}
