/*
 * Stand-in for com.smarteist:autoimageslider (not served by any registry): the transform names
 * the app passes to SliderView.
 */
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
