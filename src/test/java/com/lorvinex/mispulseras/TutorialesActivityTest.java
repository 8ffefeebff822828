/*
 * Robolectric tests of the tutorials screen, opened through the launcher's Tutoriales button. A
 * local HTTP server on port 8642 serves the list and one thumbnail. The tests check the rows'
 * titles, flags and thumbnails, and that no server or a 404 leaves the list empty.
 */
package com.lorvinex.mispulseras;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class TutorialesActivityTest {
	@Before
	public void enElHilo() {
		// Each AsyncTask's background work runs at once; its result still waits for the main looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	/**
	 * The first idle delivers the task's onPostExecute; the second lets work posted while that ran
	 * finish before the list is read.
	 */
	private ListView abrirDesdeElLauncher() {
		MisPulserasActivity launcher = MisPulserasActivityTest.abrir();
		launcher.findViewById(R.id.BtnTutoriales).performClick();
		Intent intent = shadowOf(launcher).getNextStartedActivity();
		TutorialesActivity actividad = Robolectric.buildActivity(TutorialesActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		ListView lista = actividad.findViewById(R.id.ListaTutoriales);
		shadowOf(Looper.getMainLooper()).idle();
		return lista;
	}

	@Test
	public void muestraLosTutorialesDescargados() throws Exception {
		// The list is served at /tutoriales.txt on this fixed port, and every thumbnail url points
		// back at the same server.
		HttpServer servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", 8642), 0);
		String base = "http://localhost:8642/";
		// Four lines: the second ends in "\r\n" and still parses after trim, while "sin campos"
		// has one field and is skipped, leaving three rows.
		byte[] lista = ("1;Trenzada;" + base + "trenzada;ES\n2;Macrame;" + base + "falta;IN\r\n3;Nudos;" + base + "trenzada;DE\nsin campos\n").getBytes("UTF-8");
		servidor.createContext("/", intercambio -> {
			String ruta = intercambio.getRequestURI().getPath();
			// Only /trenzada has a body of three bytes; any other path gets 404, with -1 meaning
			// no body.
			byte[] cuerpo = ruta.equals("/tutoriales.txt") ? lista : ruta.equals("/trenzada") ? new byte[] {1, 2, 3} : null;
			intercambio.getResponseHeaders().set("Content-Type", "application/octet-stream");
			intercambio.sendResponseHeaders(cuerpo == null ? 404 : 200, cuerpo == null ? -1 : cuerpo.length);
			if (cuerpo != null) {
				intercambio.getResponseBody().write(cuerpo);
			}
			intercambio.close();
		});
		servidor.start();
		try {
			ListView tutoriales = abrirDesdeElLauncher();
			assertEquals(3, tutoriales.getChildCount());
			String[] titulos = {"Trenzada", "Macrame", "Nudos"};
			// Codes ES, IN and DE map to the Spanish, UK and German flags.
			int[] banderas = {R.drawable.bandera_es, R.drawable.bandera_uk, R.drawable.bandera_de};
			for (int i = 0; i < 3; i++) {
				View fila = tutoriales.getChildAt(i);
				assertEquals(titulos[i], ((TextView) fila.findViewById(R.id.LblTitulo)).getText().toString());
				assertEquals(banderas[i], shadowOf(((ImageView) fila.findViewById(R.id.imgIdioma)).getDrawable()).getCreatedFromResId());
				// A downloaded thumbnail is set as a bitmap, from no resource.
				ImageView miniatura = fila.findViewById(R.id.imgAppTutor);
				// Only Macrame's url answers 404, so only its row keeps the nothumbnail resource.
				assertEquals(i == 1 ? R.drawable.nothumbnail : -1, shadowOf(miniatura.getDrawable()).getCreatedFromResId());
			}
		} finally {
			// Stopping in finally frees the port for the next test even when an assertion fails.
			servidor.stop(0);
		}
	}

	@Test
	public void sinServidorOSinListaQuedaVacia() throws Exception {
		// With nothing listening on the port the download fails, and the adapter must still be set
		// with no rows.
		assertEquals(0, abrirDesdeElLauncher().getAdapter().getCount());
		// A server that answers 404 for the list.
		HttpServer servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", 8642), 0);
		servidor.createContext("/", intercambio -> {
			// Any path, the list included, gets 404 with no body.
			intercambio.sendResponseHeaders(404, -1);
			intercambio.close();
		});
		servidor.start();
		try {
			assertEquals(0, abrirDesdeElLauncher().getAdapter().getCount());
		} finally {
			servidor.stop(0);
		}
	}
}
