/*
 * Builds the outline from the chip's own drawable rather than from the view passed in, so shadow
 * and clipping follow the chip's background shape.
 */
package app.chip;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public class ChipOutlineProvider extends ViewOutlineProvider {

    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        ChipDrawable shape = (ChipDrawable) chip.getChipDrawable();
        if (shape != null) {
            shape.getOutline(outline);
        } else {
            // A zero-alpha outline casts no shadow when the chip has no drawable.
            outline.setAlpha(0.0f);
        }
    }
}
