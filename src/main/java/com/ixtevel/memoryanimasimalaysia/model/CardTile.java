package com.ixtevel.memoryanimasimalaysia.model;

import android.widget.ImageView;

/**
 * One tile on the board; two tiles with the same pairId form a matching pair, and index is its
 * position.
 */
public class CardTile {

	public int pairId;
	public int index;
	public ImageView image;
	
	/**
	 * Creates a card tile.
	 * 
	 * @param image ImageView represents this card tile (UI)
	 * @param pairId id of the pair this tile belongs to
	 * @param index position of this tile
	 */
	public CardTile(ImageView image, int pairId, int index) {
		this.pairId = pairId;
		this.index = index;
		this.image = image;
	}
	
}
