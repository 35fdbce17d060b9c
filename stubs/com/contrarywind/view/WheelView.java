// Stands in for Android-PickerView 4.1.x's WheelView: only its divider styles, which the pickers here do not draw.
package com.contrarywind.view;

public class WheelView {
    public enum DividerType {
        FILL, WRAP
    }
}
