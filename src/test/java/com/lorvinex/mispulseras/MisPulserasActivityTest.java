/*
 * Robolectric tests of the launcher grid. They write real PNG thumbnails into the thumbs folder,
 * open the app from its launch intent and check the grid's names, bitmaps and order. One test then
 * taps a thumbnail, reads the detail intent that was started, and sends back RESULT_OK to see the
 * grid reload.
 */
package com.lorvinex.mispulseras;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MisPulserasActivityTest {
	private final File thumbs = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "thumbs");

	/** Starts the app as a launcher does, from the manifest's MAIN/LAUNCHER activity. */
	static MisPulserasActivity abrir() {
		// The launch intent comes from the manifest, so the assertion also checks that
		// MisPulserasActivity is the launcher activity.
		Intent inicio = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.lorvinex.mispulseras");
		assertEquals(MisPulserasActivity.class.getName(), inicio.getComponent().getClassName());
		return Robolectric.buildActivity(MisPulserasActivity.class, inicio).setup().get();
	}

	private GridView rejilla(Activity actividad) {
		return actividad.findViewById(R.id.GridPulseras);
	}

	/**
	 * Nothing writes the thumbs folder in this test, so listFiles gives null and the grid stays
	 * empty.
	 */
	@Test
	public void sinCarpetaLaRejillaEstaVacia() {
		MisPulserasActivity actividad = abrir();
		assertEquals(0, rejilla(actividad).getCount());
	}

	@Test
	public void muestraLasPulserasYAbreLaTocadaTrasGirar() throws IOException {
		// rojo is written before azul, yet the name sort puts azul first; widths 20 and 30 tell
		// which bitmap each cell shows.
		DetallePulseraActivityTest.png(new File(thumbs, "thumb_rojo.png"), 30, 10);
		DetallePulseraActivityTest.png(new File(thumbs, "thumb_azul.png"), 20, 40);
		MisPulserasActivity actividad = abrir();
		GridView rejilla = rejilla(actividad);
		assertEquals(2, rejilla.getCount());
		String[] nombres = {"azul", "rojo"};
		int[] anchos = {20, 30};
		for (int i = 0; i < 2; i++) {
			View fila = rejilla.getChildAt(i);
			assertEquals(nombres[i], ((TextView) fila.findViewById(R.id.LblTitulo)).getText().toString());
			ImageView imagen = fila.findViewById(R.id.ImgPulsera);
			assertEquals(anchos[i], ((BitmapDrawable) imagen.getDrawable()).getBitmap().getWidth());
		}
		rejilla.getChildAt(0).findViewById(R.id.ImgPulsera).performClick();
		// Runs up to two seconds of main-looper work posted by the click before the started
		// activity is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent detalle = shadowOf(actividad).getNextStartedActivityForResult().intent;
		assertEquals(DetallePulseraActivity.class.getName(), detalle.getComponent().getClassName());
		// The full image is expected in the parent of thumbs, named without the "thumb_" prefix.
		assertEquals(new File(thumbs.getParent(), "azul.png").getPath(), detalle.getStringExtra("pathImagen"));
		assertEquals(new File(thumbs, "thumb_azul.png").getPath(), detalle.getStringExtra("pathThumb"));

		// Deleting one thumbnail and then returning RESULT_OK makes the screen reload the folder,
		// leaving one cell.
		new File(thumbs, "thumb_rojo.png").delete();
		shadowOf(actividad).receiveResult(detalle, Activity.RESULT_OK, null);
		assertEquals(1, rejilla.getCount());
	}
}
