package app.game.listener;

import android.view.View;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final View view;

    public SystemUiVisibilityListener(View view) {
        this.view = view;
    }

    // Hides the status bar again whenever it becomes visible.
    @Override
    public final void onSystemUiVisibilityChange(int i) {
        View target = this.view;
        // Bit 4 is SYSTEM_UI_FLAG_FULLSCREEN. Setting it alone also clears any other visibility
        // flags.
        if ((i & 4) == 0) {
            target.setSystemUiVisibility(4);
        }
    }
}
