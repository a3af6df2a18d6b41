/*
 * Serializable bean holding a category name, a selected flag and an image list, each stored and
 * read back unchanged.
 */
package com.ixtevel.memoryanimasimalaysia.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Category implements Serializable {
	
	private String name;
	
	private boolean selected;
	/**
	 * Raw type, so the element types are not checked.
	 */
	private ArrayList images;
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setImages(ArrayList images) {
		this.images = images;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public ArrayList getImages() {
		return images;
	}

	public boolean isSelected() {
		return selected;
	}

}
