/*
 * Serializable bean pairing a picture name with a revealed flag, which stays false until
 * setRevealed changes it.
 */
package com.ixtevel.memoryanimasimalaysia.model;

import java.io.Serializable;

public class Picture implements Serializable {
	private String name;
	
	private boolean revealed;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRevealed(boolean revealed) {
		this.revealed = revealed;
	}

	public boolean isRevealed() {
		return revealed;
	}

}
