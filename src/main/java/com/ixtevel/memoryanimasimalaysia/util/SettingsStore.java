package com.ixtevel.memoryanimasimalaysia.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All settings live in the private "memory_pref" file; the keys and defaults here must stay in
 * step between each getter and setter.
 */
public class SettingsStore {

	/**
	 * Save the selected number of columns.
	 * 
	 * @param context current activity
	 * @param column selected column number
	 */
	public static void setColumns(Context context, int column) {
		// commit writes synchronously, so the value is on disk when this returns.
		SharedPreferences.Editor editor = context.getSharedPreferences("memory_pref", Context.MODE_PRIVATE).edit();
		editor.putInt("col", column);
		editor.commit();
	}

	/**
	 * Indication whether ads is removed.
	 * 
	 * @param context current activity
	 * @return true if ads removed; false otherwise
	 */
	public static boolean isAdsRemoved(Context context) {
		// Defaults to false, so ads are shown until this flag is explicitly set.
		return context.getSharedPreferences("memory_pref", Context.MODE_PRIVATE)
				.getBoolean("ads_removed", false);
	}

	/**
	 * Indication whether ads is removed.
	 * 
	 * @param context current activity
	 * @param removed value to be set
	 */
	public static void setAdsRemoved(Context context, boolean removed) {
		SharedPreferences.Editor editor = context.getSharedPreferences("memory_pref", Context.MODE_PRIVATE).edit();
		editor.putBoolean("ads_removed", removed);
		editor.commit();
	}

	/**
	 * Get the selected number of columns.
	 * 
	 * @param context currentactivity
	 * @return the selected number of columns
	 */
	public static int getColumns(Context context) {
		// With nothing saved the board defaults to 4 columns; together with the 4-row default that
		// gives a 4 x 4 board of 16 tiles, or 8 pairs.
		return context.getSharedPreferences("memory_pref", Context.MODE_PRIVATE)
				.getInt("col", 4);
	}

	/**
	 * Save the selected number of rows.
	 * 
	 * @param context current activity
	 * @param row selected row number
	 */
	public static void setRows(Context context, int row) {
		SharedPreferences.Editor editor = context.getSharedPreferences("memory_pref", Context.MODE_PRIVATE).edit();
		editor.putInt("row", row);
		editor.commit();
	}

	/**
	 * Get the selected number of rows.
	 * 
	 * @param context currentactivity
	 * @return the selected number of rows
	 */
	public static int getRows(Context context) {
		// Defaults to 4 rows when nothing is saved.
		return context.getSharedPreferences("memory_pref", Context.MODE_PRIVATE)
				.getInt("row", 4);
	}

	/**
	 * Indication whether the sound is enabled.
	 * 
	 * @param context current activity
	 * @param enabled value to be set
	 */
	public static void setSoundEnabled(Context context, boolean enabled) {
		SharedPreferences.Editor editor = context.getSharedPreferences("memory_pref", Context.MODE_PRIVATE).edit();
		editor.putBoolean("sound", enabled);
		editor.commit();
	}

	/**
	 * Indication whether the sound is enabled.
	 * 
	 * @param context current activity
	 * @return true if sound enabled; false otherwise
	 */
	public static boolean isSoundEnabled(Context context) {
		// Sound is on until turned off.
		return context.getSharedPreferences("memory_pref", Context.MODE_PRIVATE)
				.getBoolean("sound", true);
	}
	
	/**
	 * Indication whether the vibration is enabled.
	 * 
	 * @param context current activity
	 * @param enabled value to be set
	 */
	public static void setVibrationEnabled(Context context, boolean enabled) {
		SharedPreferences.Editor editor = context.getSharedPreferences("memory_pref", Context.MODE_PRIVATE).edit();
		editor.putBoolean("vibration", enabled);
		editor.commit();
	}

	/**
	 * Indication whether the vibration is enabled.
	 * 
	 * @param context current activity
	 * @return true if vibration enabled; false otherwise
	 */
	public static boolean isVibrationEnabled(Context context) {
		// Vibration is on until turned off.
		return context.getSharedPreferences("memory_pref", Context.MODE_PRIVATE)
				.getBoolean("vibration", true);
	}

	/**
	 * Indication whether a random category is used.
	 * 
	 * @param context current activity
	 * @param shuffle value to be set
	 */
	public static void setRandomCategory(Context context ,boolean shuffle) {
		SharedPreferences.Editor editor = context.getSharedPreferences("memory_pref", Context.MODE_PRIVATE).edit();
		editor.putBoolean("random_category", shuffle);
		editor.commit();
	}

	/**
	 * Indication whether a random category is used.
	 * 
	 * @param context current activity
	 * @return true if category is random; false otherwise
	 */
	public static boolean isRandomCategory(Context context) {
		// A random category is used until turned off.
		return context.getSharedPreferences("memory_pref", Context.MODE_PRIVATE)
				.getBoolean("random_category", true);
	}

	/**
	 * Set the selected position of category.
	 * 
	 * @param context current activity
	 * @param pos position of selected category
	 */
	public static void setSelectedCategory(Context context, int pos) {
		SharedPreferences.Editor editor = context.getSharedPreferences("memory_pref", Context.MODE_PRIVATE).edit();
		editor.putInt("category_selected_position", pos);
		editor.commit();
	}

	/**
	 * Check the selected position of category.
	 * 
	 * @param context current activity
	 * @return position of selected category
	 */
	public static int getSelectedCategory(Context context) {
		// Defaults to position 0, the first category, when none was saved.
		return context.getSharedPreferences("memory_pref", Context.MODE_PRIVATE)
				.getInt("category_selected_position", 0);
	}
}
