/*
 * Immutable link record: an integer code, a title, a URL and an integer image value, all set once
 * by the constructor and only read back through getters.
 */
package com.lorvinex.mispulseras.beans;

public final class Lorvinex {
	private final int codigo;
	private final String titulo;
	private final String url;
	private final int image;

	public Lorvinex(int codigo,String titulo,String url,int image){
		this.codigo=codigo;
		this.titulo=titulo;
		this.url=url;
		this.image=image;
	}

	public int getCodigo() {
		return codigo;
	}

	public String getTitulo() {
		return titulo;
	}

	public String getUrl() {
		return url;
	}

	public int getImage() {
		return image;
	}
}
