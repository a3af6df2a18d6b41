package com.ixtevel.memoryanimasimalaysia.model;

import android.widget.ImageView;

/**
 * One tile on the board at column x and row y; its picture is the board's value at [x][y].
 */
public class CardTile {

	public int x;
	public int y;
	public ImageView image;
	
	/**
	 * Creates a card tile.
	 * 
	 * @param image ImageView represents this card tile (UI)
	 * @param x column of this tile
	 * @param y row of this tile
	 */
	public CardTile(ImageView image, int x, int y) {
		this.x = x;
		this.y = y;
		this.image = image;
	}
	
}
