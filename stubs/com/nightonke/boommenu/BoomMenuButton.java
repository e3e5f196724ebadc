/*
 * Stand-in for the BoomMenu library, which no registry here serves: only what the app calls.
 */
package com.nightonke.boommenu;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.nightonke.boommenu.BoomButtons.HamButton;

import java.util.ArrayList;
import java.util.List;

/**
 * A button that opens the added boom buttons in a dialog, one per builder. A tap on one closes
 * them and calls its listener with its index.
 */
public class BoomMenuButton extends Button {

    private final List<HamButton.Builder> builders = new ArrayList<>();

    public BoomMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Lists");
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                boom();
            }
        });
    }

    public void addBuilder(HamButton.Builder builder) {
        builders.add(builder);
    }

    private void boom() {
        final Dialog dialog = new Dialog(getContext());
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < builders.size(); i++) {
            final int index = i;
            final HamButton.Builder builder = builders.get(i);
            Button button = builder.build(getContext());
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (builder.getListener() != null) {
                        builder.getListener().onBoomButtonClick(index);
                    }
                }
            });
            buttons.addView(button);
        }
        dialog.setContentView(buttons);
        dialog.show();
    }
}
