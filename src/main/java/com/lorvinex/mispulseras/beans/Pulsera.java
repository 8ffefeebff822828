package com.lorvinex.mispulseras.beans;

/**
 * A saved bracelet, by its thumbnail: nombre is the file name ("thumb_azul.png"), path its full
 * path.
 */
public final class Pulsera {
	private final String nombre;
	private final String path;

	public Pulsera(String nombre,String path){
		this.nombre=nombre;
		this.path=path;
	}

	public String getNombre() {
		return nombre;
	}

	public String getPath() {
		return path;
	}
}
