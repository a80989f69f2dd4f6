package com.talbetix.faith.wheel;

import java.util.ArrayList;

/**
 * The simple Array wheel adapter
 */
public class ListWheelAdapter<T> implements WheelAdapter {
	
	// items
	private ArrayList<T> items;
	private int maxLength;
	
	/**
	 * Constructor
	 * @param items the items
	 */
	public ListWheelAdapter(ArrayList<T> items) {
		// With this constructor the max length is the number of items, not the longest item text.
		// A null list throws here.
		this(items, items.size());
	}
	
    /**
     * Constructor
     * @param items the items
     * @param length the max items length
     */
	public ListWheelAdapter(ArrayList<T> items, int length) {
		this.items = items;
		this.maxLength = length;
	}
	
	@Override
	public int getItemCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public String getItem(int index) {
		// Returns null for any index outside 0 to size-1.
		if (index >= 0 && index < items.size()) {
			return items.get(index).toString();
		}
		return null;
	}

	@Override
	public int getMaxLength() {
		return maxLength;
	}

}
