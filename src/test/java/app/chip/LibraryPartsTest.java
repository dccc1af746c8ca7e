/*
 * Checks two library pieces under Robolectric. The first test checks that ChipOutlineProvider
 * copies a chip drawable's bounds into a rectangular outline. The second checks that
 * ThrowableHelper.addSuppressed attaches an exception to a cause's suppressed list.
 */
package app.chip;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.ContextThemeWrapper;

import com.google.android.material.chip.Chip;
import com.ixdador.monkeyisland.R;

import app.util.ThrowableHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    @Test
    public void theChipsOutlineComesFromItsDrawable() {
        // The chip is built in a context wrapped with R.style.AppTheme so its styled attributes
        // resolve.
        Chip chip = new Chip(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        chip.getChipDrawable().setBounds(0, 0, 120, 40);
        Outline outline = new Outline();
        new ChipOutlineProvider(chip).getOutline(chip, outline);

        Rect rect = new Rect();
        // getRect returns false when the outline is not a rectangle, so this also checks the shape
        // kind; the 120 by 40 bounds must come back unchanged.
        assertTrue(outline.getRect(rect));
        assertEquals(new Rect(0, 0, 120, 40), rect);
    }

    @Test
    public void addSuppressedAddsTheExceptionToTheCause() throws Exception {
        Throwable cause = new IllegalStateException("cause");
        Throwable exception = new RuntimeException("later");
        new ThrowableHelper().addSuppressed(cause, exception);
        // Exactly one entry is expected, so the call must not add the exception twice.
        assertArrayEquals(new Throwable[]{exception}, cause.getSuppressed());
    }
}
