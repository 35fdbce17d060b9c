package com.kh.shopmerchants.view.wheel;

/**
 * The simplest adapter of numeric wheel. Values below 10 are padded with a
 * leading zero.
 */
public class IntWheelAdapter extends BaseWheelAdapter {
    // Values
    private int minValue;
    private int maxValue;


    //构造
    public IntWheelAdapter(int min, int max) {
        // Equal bounds are allowed and give a single item.
        if (min > max) {
            throw new IllegalArgumentException("maxValue must greater than minValue");
        }
        minValue = min;
        maxValue = max;
    }

    public int getMinValue() {
        return minValue;
    }

    /**
     * Set the minimum adapter value
     *
     * @param minValue the minimum adapter value to set
     */
    public void setMinValue(int minValue) {
        this.minValue = minValue;
        notifyDataSetChanged();
    }

    public int getMaxValue() {
        return maxValue;
    }

    /**
     * Set the maximum adapter value
     *
     * @param maxValue the maximum adapter value to set
     */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        notifyDataSetChanged();
    }

    @Override
    public String getItem(int i) {
        String result=null;
        if (i >= 0 && i < getItemsCount()) {
            // Pads single digits, e.g. min 0 and index 5 give "05".
            if((minValue + i)<10){
                result="0"+String.valueOf(minValue + i);
            }else{
                result=String.valueOf(minValue + i);
            }
            return result;
        }
        // Indexes outside 0..count-1 return null.
        return null;
    }

    @Override
    public int getItemsCount() {
        // Both bounds are inclusive, e.g. 1..12 gives 12 items.
        return maxValue - minValue + 1;
    }

    @Override
    public int getMaximumLength() {
        // This fixed length does not depend on the range.
        return 5;
    }
}
