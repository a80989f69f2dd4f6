/*
 * Turns each Rebound spring update into the toggle button's drawing state (thumb position, two
 * widths and a color blended between offColor and onColor) and then asks for a redraw. A spring
 * value of 0 gives spotMinX, currentWidth maxWidth and offColor. A value of 1 gives spotMaxX,
 * currentWidth 10.0 and onColor.
 */
package com.talbetix.faith.view;

import android.graphics.Color;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringUtil;

class ToggleSpringListener extends SimpleSpringListener {
    final TalbeTixToggleButton toggleButton;

    ToggleSpringListener(TalbeTixToggleButton toggleButton) {
        this.toggleButton = toggleButton;
    }

    @Override
    public void onSpringUpdate(Spring spring) {
        double value = spring.getCurrentValue();

        float thumbPosition = (float) SpringUtil.mapValueFromRangeToRange(value, 0, 1, toggleButton.spotMinX,
                toggleButton.spotMaxX);
        toggleButton.spotX = thumbPosition;
        float thumbDiameter = (float) SpringUtil.mapValueFromRangeToRange(1 - value, 0, 1,
                10.0, toggleButton.maxWidth);
        // reverseWidth runs opposite to currentWidth, so for any spring value the two sum to
        // maxWidth + 10.
        toggleButton.reverseWidth = (float) SpringUtil.mapValueFromRangeToRange(1 - value, 0, 1,
                toggleButton.maxWidth, 10.0);
        toggleButton.currentWidth = thumbDiameter;
        int startColorBlue = Color.blue(toggleButton.onColor);
        int startColorRed = Color.red(toggleButton.onColor);
        int startColorGreen = Color.green(toggleButton.onColor);
        int endColorBlue = Color.blue(toggleButton.offColor);
        int endColorRed = Color.red(toggleButton.offColor);
        int endColorGreen = Color.green(toggleButton.offColor);
        int blue = (int) SpringUtil.mapValueFromRangeToRange(1 - value, 0, 1, startColorBlue,
                endColorBlue);
        int red = (int) SpringUtil.mapValueFromRangeToRange(1 - value, 0, 1, startColorRed,
                endColorRed);
        int green = (int) SpringUtil.mapValueFromRangeToRange(1 - value, 0, 1, startColorGreen,
                endColorGreen);

        // Clamping covers spring overshoot, when the value leaves 0..1. For example, value 1.2
        // with on blue 255 and off blue 0 maps to 306, which is clamped to 255.
        blue = (int) SpringUtil.clamp(blue, 0, 255);
        red = (int) SpringUtil.clamp(red, 0, 255);
        green = (int) SpringUtil.clamp(green, 0, 255);

        toggleButton.currentColor = Color.rgb(red, green, blue);

        // postInvalidate is used so the redraw request is valid from any thread.
        toggleButton.postInvalidate();
    }
}
