/*
 * Holds one tutorial link: code, title and URL fixed at construction, plus a language tag. The
 * image starts null and no method here assigns it, so getImage returns null.
 */
package com.lorvinex.mispulseras.beans;

import android.graphics.Bitmap;

public class LinkTutoriales {
	private final String codigo;
	private final String titulo;
	private final String url;
	private Bitmap image;
	private String idioma;

	public LinkTutoriales(String codigo,String titulo,String url,String idioma){
		this.codigo=codigo;
		this.titulo=titulo;
		this.url=url;
		this.image=null;
		this.idioma=idioma;
	}

	public String getCodigo() {
		return codigo;
	}

	public String getTitulo() {
		return titulo;
	}

	public String getUrl() {
		return url;
	}

	public Bitmap getImage() {
		return image;
	}


	public String getIdioma() {
		return idioma;
	}

}
