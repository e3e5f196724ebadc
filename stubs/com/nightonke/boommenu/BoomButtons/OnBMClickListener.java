/*
 * Stand-in for the BoomMenu library, which no registry here serves: only what the app calls.
 */
package com.nightonke.boommenu.BoomButtons;

/**
 * Called with the index of the tapped boom button, in the order the builders were added.
 */
public interface OnBMClickListener {
    void onBoomButtonClick(int index);
}
