/*
 * Holds process-wide static values that the screens share; progress grows by 10 for each matched
 * pair.
 */
package game;

import android.content.Context;

/**
 * State shared by the screens: the market writes the context and the chosen background and mask,
 * the game reads them from "monkey01" and keeps the level progress here.
 */
public final class GameState {
    public static Context context;
    public static int background;
    public static int mask;
    public static int progress;
}
