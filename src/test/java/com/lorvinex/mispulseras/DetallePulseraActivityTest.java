/*
 * Robolectric tests of the detail screen, each opened on real PNG files. One drives the view's
 * renderer with a recording GL10 proxy and checks the projection after each resize and the texture
 * bound at the draw call. The other taps the delete button and checks the files, the result code
 * and that the screen finishes.
 */
package com.lorvinex.mispulseras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.opengl.GLSurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.microedition.khronos.opengles.GL10;

@RunWith(RobolectricTestRunner.class)
public class DetallePulseraActivityTest {
	/**
	 * The image sits in the external files folder and its thumbnail in the thumbs subfolder below
	 * it.
	 */
	private final File carpeta = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
	private final File imagen = new File(carpeta, "azul.png");
	private final File thumb = new File(carpeta, "thumbs/thumb_azul.png");

	/** Writes a real PNG, which BitmapFactory decodes at its own size. */
	static void png(File fichero, int ancho, int alto) throws IOException {
		// The parent folder is created first, since thumbs may not exist yet and the file cannot
		// be written without it.
		fichero.getParentFile().mkdirs();
		ImageIO.write(new BufferedImage(ancho, alto, BufferedImage.TYPE_INT_RGB), "png", fichero);
	}

	private DetallePulseraActivity abrir() throws IOException {
		png(imagen, 64, 32);
		png(thumb, 16, 8);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetallePulseraActivity.class)
				.putExtra("pathImagen", imagen.getPath()).putExtra("pathThumb", thumb.getPath());
		// setup takes the activity through create, start and resume.
		return Robolectric.buildActivity(DetallePulseraActivity.class, intent).setup().get();
	}

	@Test
	public void dibujaLaPulseraComoTexturaDeUnaEsfera() throws IOException {
		GLSurfaceView vista = abrir().findViewById(R.id.VistaPulsera);
		// GLSurfaceView keeps its renderer in the private field mRenderer, so it is read by
		// reflection.
		GLSurfaceView.Renderer renderer = ReflectionHelpers.getField(vista, "mRenderer");
		List<Object[]> llamadas = new ArrayList<>();
		// The proxy records each call's name and arguments and returns null; for glGenTextures it
		// writes 7 into the requested slot, so that texture can be recognized when it is bound.
		GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
				(proxy, metodo, args) -> {
					if (metodo.getName().equals("glGenTextures")) {
						((int[]) args[1])[(int) args[2]] = 7;
					}
					llamadas.add(new Object[] {metodo.getName(), args});
					return null;
				});
		renderer.onSurfaceCreated(gl, null);
		renderer.onSurfaceChanged(gl, 480, 800);
		// A 480 by 800 portrait surface gives 0.6, and the 800 by 480 landscape one about 1.667,
		// so the projection must follow each resize.
		assertEquals(480f / 800, proporcion(llamadas), 1e-5);
		renderer.onSurfaceChanged(gl, 800, 480);
		assertEquals(800f / 480, proporcion(llamadas), 1e-5);
		// Clearing keeps only the calls of the drawn frame.
		llamadas.clear();
		renderer.onDrawFrame(gl);
		int textura = -1;
		// textura holds the last glBindTexture before the first glDrawArrays, which must be the
		// generated texture 7, drawn as triangles with a positive count.
		for (Object[] llamada : llamadas) {
			Object[] args = (Object[]) llamada[1];
			if (llamada[0].equals("glBindTexture")) {
				textura = (int) args[1];
			} else if (llamada[0].equals("glDrawArrays")) {
				assertEquals(7, textura);
				assertEquals(GL10.GL_TRIANGLES, args[0]);
				assertTrue((int) args[2] > 0);
				return;
			}
		}
		throw new AssertionError("nothing drawn");
	}

	/** right / top of the last glFrustumf, which is width / height when the projection follows the surface. */
	private static float proporcion(List<Object[]> llamadas) {
		// glFrustumf takes left, right, bottom, top, near and far, so args[1] is right and args[3]
		// top; the scan goes backwards to find the latest call.
		for (int i = llamadas.size() - 1; i >= 0; i--) {
			if (llamadas.get(i)[0].equals("glFrustumf")) {
				Object[] args = (Object[]) llamadas.get(i)[1];
				return (float) args[1] / (float) args[3];
			}
		}
		throw new AssertionError("no glFrustumf");
	}

	@Test
	public void eliminarBorraLosFicherosYDevuelveOk() throws IOException {
		DetallePulseraActivity actividad = abrir();
		// The click reaches eliminar through the button's onClick.
		actividad.findViewById(R.id.BtnEliminar).performClick();
		assertFalse(imagen.exists());
		assertFalse(thumb.exists());
		assertEquals(Activity.RESULT_OK, shadowOf(actividad).getResultCode());
		assertTrue(actividad.isFinishing());
	}
}
