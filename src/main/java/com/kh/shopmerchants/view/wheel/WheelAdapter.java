package com.kh.shopmerchants.view.wheel;

/**
 * Adapter interface for wheel.
 * <p>
 * Contains methods for managing wheel adapter items.
 */
public interface WheelAdapter {

    /*
     * Gets items quantity
     *
     * @return the quantity
     */
    int getItemsCount();

    /*
     * Get a wheel item by index (zero-based)
     *
     * @param index item index
     * @return the wheel item text or null
     */
    String getItem(int index);
    /**
     * Gets maximum item length.
     *
     * @return the maximum item length
     */
    int getMaximumLength();
}
