/*
 * Carries one position, fixed at construction since no setter exists.
 */
package com.tornerex.bazhou.beans;

public class HomeEvent {
    private int position;

    public HomeEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
