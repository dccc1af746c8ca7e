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
        // Setting the fullscreen flag alone also clears any other visibility flags.
        if ((i & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }
}
