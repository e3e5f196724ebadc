/*
 * Stand-in for the BoomMenu library, which no registry here serves: only what the app calls.
 */
package com.nightonke.boommenu.BoomButtons;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.widget.Button;

/**
 * A wide boom button: a plain Button with the builder's text, colours, image and typeface.
 */
public class HamButton {

    public static class Builder {
        private int normalColor;
        private int normalTextColor;
        private int normalImageRes;
        private Typeface typeface;
        private int textSize;
        private Rect textPadding = new Rect();
        private OnBMClickListener listener;
        private String normalText;

        public Builder normalColor(int color) {
            normalColor = color;
            return this;
        }

        public Builder normalTextColor(int color) {
            normalTextColor = color;
            return this;
        }

        public Builder normalImageRes(int imageRes) {
            normalImageRes = imageRes;
            return this;
        }

        public Builder typeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder textPadding(Rect padding) {
            textPadding = padding;
            return this;
        }

        public Builder listener(OnBMClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder normalText(String text) {
            normalText = text;
            return this;
        }

        public OnBMClickListener getListener() {
            return listener;
        }

        /**
         * This stub builds a plain Button with the image as a left drawable, unlike the BoomMenu
         * library, whose builder makes its own HamButton view with a shadow, subtext and boom
         * animation.
         */
        public Button build(Context context) {
            Button button = new Button(context);
            button.setText(normalText);
            button.setTextColor(normalTextColor);
            button.setBackgroundColor(normalColor);
            button.setCompoundDrawablesWithIntrinsicBounds(normalImageRes, 0, 0, 0);
            button.setTypeface(typeface);
            if (textSize > 0) {
                button.setTextSize(textSize);
            }
            button.setPadding(textPadding.left, textPadding.top, textPadding.right, textPadding.bottom);
            return button;
        }
    }
}
