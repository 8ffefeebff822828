package com.lorvinex.mispulseras.opengl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Sphere made of triangles between parallels and meridians, with the texture wrapped once
 * around it: the image's width along the meridians, its height from pole to pole.
 */
public class Sphere {
	private final FloatBuffer vertices;
	private final FloatBuffer coordTextura;
	private final int numVertices;
	/** Stays 0, the untextured default, while no image has been loaded. */
	private final int[] textures = new int[1];

	/**
	 * @param profundidad 6 * profundidad bands from pole to pole, each cut by twice as many
	 * meridians: the higher, the finer the triangles
	 * @param radio the sphere's radius
	 */
	public Sphere(int profundidad, float radio) {
		int paralelos = 6 * profundidad;
		int meridianos = 2 * paralelos;
		numVertices = paralelos * meridianos * 6;
		float[] v = new float[numVertices * 3];
		float[] t = new float[numVertices * 2];
		int iv = 0, it = 0;
		// Each cell (i, j) gives two triangles; each pair is a corner's offset in (i, j).
		int[] esquinas = {0, 0, 1, 0, 0, 1, 0, 1, 1, 0, 1, 1};
		for (int i = 0; i < paralelos; i++) {
			for (int j = 0; j < meridianos; j++) {
				for (int e = 0; e < esquinas.length; e += 2) {
					float s = (float) (j + esquinas[e + 1]) / meridianos;
					float r = (float) (i + esquinas[e]) / paralelos;
					double latitud = Math.PI * r;
					double longitud = 2 * Math.PI * s;
					v[iv++] = (float) (radio * Math.sin(latitud) * Math.cos(longitud));
					v[iv++] = (float) (radio * Math.cos(latitud));
					v[iv++] = (float) (radio * Math.sin(latitud) * Math.sin(longitud));
					t[it++] = s;
					t[it++] = r;
				}
			}
		}
		vertices = crearBuffer(v);
		coordTextura = crearBuffer(t);
	}

	private static FloatBuffer crearBuffer(float[] datos) {
		FloatBuffer buffer = ByteBuffer.allocateDirect(datos.length * Float.BYTES).order(ByteOrder.nativeOrder()).asFloatBuffer();
		buffer.put(datos).position(0);
		return buffer;
	}

	/**
	 * Makes the texture from the image at path; a file that does not decode leaves the sphere
	 * untextured.
	 */
	public void loadGLTexture(GL10 gl, Context context, String path) {
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		if (bitmap == null) {
			return;
		}
		gl.glGenTextures(1, textures, 0);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		bitmap.recycle();
	}

	public void draw(GL10 gl) {
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertices);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, coordTextura);
		gl.glDrawArrays(GL10.GL_TRIANGLES, 0, numVertices);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}
}
