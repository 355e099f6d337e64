package com.bigkoo.pickerview.lib;

/**
 * The items a WheelView shows.
 */
public interface WheelAdapter {
    int getItemsCount();

    Object getItem(int index);
}
