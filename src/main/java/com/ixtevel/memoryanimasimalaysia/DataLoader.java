package com.ixtevel.memoryanimasimalaysia;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.ixtevel.memoryanimasimalaysia.model.Category;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Loads the categories and their pictures; the pictures of category N lie in the assets folder
 * "category" + N, in the order of their file names.
 */
public class DataLoader {

	/**
	 * Created eagerly, and categories is cached on this one instance, so every caller of
	 * getCategories shares the same list.
	 */
	private static final DataLoader instance = new DataLoader();

	private ArrayList categories;

	public static DataLoader getInstance() {
		return instance;
	}

	/**
	 * The pictures of a category as drawables.
	 */
	public ArrayList getImages(Context context, int category) {
		// An IOException stops the loop, and the pictures read before it are still returned, so a
		// bad file gives a partial list instead of an error.
		ArrayList images = new ArrayList();
		String folder = "category" + category;
		try {
			String[] names = context.getAssets().list(folder);
			// Sorting makes picture order follow the file names rather than the order list()
			// returns them in.
			Arrays.sort(names);
			for (String name : names) {
				InputStream in = context.getAssets().open(folder + "/" + name);
				try {
					images.add(Drawable.createFromStream(in, name));
				} finally {
					in.close();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return images;
	}

	/**
	 * A new list with every category of R.array.categories, in that order, each one playable.
	 */
	public ArrayList loadCategories(Context context) {
		// Category i reads folder "category" + i, so the first name in R.array.categories uses
		// "category0".
		ArrayList categories = new ArrayList();
		String[] names = context.getResources().getStringArray(R.array.categories);
		for (int i = 0; i < names.length; i++) {
			Category category = new Category();
			category.setName(names[i]);
			category.setImages(getImages(context, i));
			category.setSelected(true);
			categories.add(category);
		}
		return categories;
	}

	/**
	 * The categories, loaded once and kept.
	 */
	public synchronized ArrayList getCategories(Context context) {
		// Loads only on the first call; later calls return the same list even when given another
		// context. synchronized stops two first callers from both loading.
		if (categories == null)
			categories = loadCategories(context);
		return categories;
	}
}
