/*
 * Runs a twelve-card matching game. onCreate restores the saved progress, score, level, background
 * and mask from preferences, binds twelve image views into cardDeck in tag order, shuffles the
 * card values and attaches click listeners. showCard reveals the value at an index and works in
 * two steps kept in selectionStep. The first call records a card and disables its view. The second
 * call records the other card, resets the step to 1 and posts a UiRunnable for one second later.
 * Card values, indices, score and level are public fields, and the listeners and the runnable each
 * receive this activity.
 */
package com.ixdador.monkeyisland.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixdador.monkeyisland.R;

import androidx.appcompat.app.AppCompatActivity;

import app.game.listener.GameControlClickListener;
import app.game.listener.GameTagClickListener;
import app.game.listener.UiRunnable;

import game.CardDeck;
import game.GameState;

import java.util.Arrays;
import java.util.Collections;

public class GameActivity extends AppCompatActivity {
    public static final int NO_VALUE = 0;
    /**
     * Twelve values in two groups, 11 to 16 and 21 to 26. After showCard subtracts 10 from values
     * above 20, each of six faces appears twice. Index i is the card whose view has tag i, read
     * after the shuffle.
     */
    public final Integer[] cardValues = {11, 12, 13, 14, 15, 16, 21, 22, 23, 24, 25, 26};
    /**
     * A value of 1 means the next showCard call takes the first card of a pair, and 2 means the
     * second. showCard is the only shown code that changes it.
     */
    public int selectionStep = 1;
    /**
     * Holds the folded form 11 to 16, not the raw array entry, and the same applies to
     * secondCardValue.
     */
    public int firstCardValue;
    public int secondCardValue;
    public int firstCardIndex;
    public int secondCardIndex;
    public int score = 0;
    public int level = 1;
    public SharedPreferences prefs;
    public ImageView cardButton11, cardButton12, cardButton13, cardButton14, cardButton21, cardButton22, cardButton23,
            cardButton24, cardButton31, cardButton32, cardButton33, cardButton34;
    /**
     * These are drawable ids set in onCreate. Until then they are 0, so showCard depends on
     * onCreate having run.
     */
    public int card01Image;
    public int card02Image;
    public int card03Image;
    public int card04Image;
    public int card05Image;
    public int card06Image;
    public int card21Image;
    public int card22Image;
    public int card23Image;
    public int card24Image;
    public int card25Image;
    public int card26Image;
    public CardDeck cardDeck;
    public TextView scoreText;
    public TextView levelText;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_ativity_main);

        cardDeck = new CardDeck();

        // Background, mask, progress, score and level are read from this file, each defaulting
        // to 0.
        prefs = getSharedPreferences("monkey01", Context.MODE_PRIVATE);
        progressBar = findViewById(R.id.levelGameProgress);
        ImageView backgroundImg = findViewById(R.id.backgroundImage);
        ImageView avatarImg = findViewById(R.id.userAvatarImage);
        scoreText = findViewById(R.id.textScore);

        levelText = findViewById(R.id.levelText);

        cardButton11 = findViewById(R.id.ib_11);
        cardButton12 = findViewById(R.id.ib_12);
        cardButton13 = findViewById(R.id.ib_13);
        cardButton14 = findViewById(R.id.ib_14);
        cardButton21 = findViewById(R.id.ib_21);
        cardButton22 = findViewById(R.id.ib_22);
        cardButton23 = findViewById(R.id.ib_23);
        cardButton24 = findViewById(R.id.ib_24);
        cardButton31 = findViewById(R.id.ib_31);
        cardButton32 = findViewById(R.id.ib_32);
        cardButton33 = findViewById(R.id.ib_33);
        cardButton34 = findViewById(R.id.ib_34);

        // The bar runs from 0 to 120, and the restored GameState.progress is shown against that
        // range.
        progressBar.setMax(120);
        GameState.background = prefs.getInt("background", 0);
        GameState.mask = prefs.getInt("mask", 0);
        GameState.progress = prefs.getInt("progress", 0);
        score = prefs.getInt("score", 0);
        // The stored level replaces the field's initial value of 1, so with nothing saved the
        // screen shows 0.
        level = prefs.getInt("level", 0);

        scoreText.setText(String.valueOf(score));
        levelText.setText(String.valueOf(level));
        progressBar.setProgress(GameState.progress);

        // The saved indices pick images straight from the deck's arrays. An index past the end of
        // an array throws ArrayIndexOutOfBoundsException here.
        backgroundImg.setImageResource(cardDeck.backgrounds[GameState.background]);
        avatarImg.setImageResource(cardDeck.masks[GameState.mask]);

        // Views go into the deck list row by row, so list positions 0 to 11 match the tags set
        // below.
        cardDeck.cards.add(cardButton11);
        cardDeck.cards.add(cardButton12);
        cardDeck.cards.add(cardButton13);
        cardDeck.cards.add(cardButton14);
        cardDeck.cards.add(cardButton21);
        cardDeck.cards.add(cardButton22);
        cardDeck.cards.add(cardButton23);
        cardDeck.cards.add(cardButton24);
        cardDeck.cards.add(cardButton31);
        cardDeck.cards.add(cardButton32);
        cardDeck.cards.add(cardButton33);
        cardDeck.cards.add(cardButton34);

        cardButton11.setTag("0");
        cardButton12.setTag("1");
        cardButton13.setTag("2");
        cardButton14.setTag("3");
        cardButton21.setTag("4");
        cardButton22.setTag("5");
        cardButton23.setTag("6");
        cardButton24.setTag("7");
        cardButton31.setTag("8");
        cardButton32.setTag("9");
        cardButton33.setTag("10");
        cardButton34.setTag("11");


        card01Image = R.drawable.card01;
        card02Image = R.drawable.card02;
        card03Image = R.drawable.card03;
        card04Image = R.drawable.card04;
        card05Image = R.drawable.card05;
        card06Image = R.drawable.card06;

        card21Image = R.drawable.card21;
        card22Image = R.drawable.card22;
        card23Image = R.drawable.card23;
        card24Image = R.drawable.card24;
        card25Image = R.drawable.card25;
        card26Image = R.drawable.card26;


        // Arrays.asList is backed by cardValues, so this shuffles the array itself in place. Each
        // creation of the activity deals a new order.
        Collections.shuffle(Arrays.asList(cardValues));

        cardButton11.setOnClickListener(new GameTagClickListener(this, 0));
        cardButton12.setOnClickListener(new GameControlClickListener(this, 1));
        cardButton13.setOnClickListener(new GameTagClickListener(this, 2));
        cardButton14.setOnClickListener(new GameControlClickListener(this, 2));
        cardButton21.setOnClickListener(new GameTagClickListener(this, 3));
        cardButton22.setOnClickListener(new GameControlClickListener(this, 3));
        cardButton23.setOnClickListener(new GameTagClickListener(this, 4));
        cardButton24.setOnClickListener(new GameControlClickListener(this, 4));
        cardButton31.setOnClickListener(new GameTagClickListener(this, 5));
        cardButton32.setOnClickListener(new GameControlClickListener(this, 5));
        cardButton33.setOnClickListener(new GameControlClickListener(this, 0));
        cardButton34.setOnClickListener(new GameTagClickListener(this, 1));
    }

    @Override
    public void onBackPressed() {
        // Back opens the start screen as a new activity and finishes this one. A later Play
        // therefore runs onCreate again and gets a new shuffle.
        Intent it = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(it);
        finish();
    }

    public final void showCard(ImageView cardButton, int i) {
        // Maps the raw value at index i to its drawable. A value outside the twelve leaves the
        // image as it was.
        if (cardValues[i] == 11) {
            cardButton.setImageResource(card01Image);
        } else if (cardValues[i] == 12) {
            cardButton.setImageResource(card02Image);
        } else if (cardValues[i] == 13) {
            cardButton.setImageResource(card03Image);
        } else if (cardValues[i] == 14) {
            cardButton.setImageResource(card04Image);
        } else if (cardValues[i] == 15) {
            cardButton.setImageResource(card05Image);
        } else if (cardValues[i] == 16) {
            cardButton.setImageResource(card06Image);
        } else if (cardValues[i] == 21) {
            cardButton.setImageResource(card21Image);
        } else if (cardValues[i] == 22) {
            cardButton.setImageResource(card22Image);
        } else if (cardValues[i] == 23) {
            cardButton.setImageResource(card23Image);
        } else if (cardValues[i] == 24) {
            cardButton.setImageResource(card24Image);
        } else if (cardValues[i] == 25) {
            cardButton.setImageResource(card25Image);
        } else if (cardValues[i] == 26) {
            cardButton.setImageResource(card26Image);
        }
        if (selectionStep == 1) {
            // записываем значение первой карты
            firstCardValue = cardValues[i];
            // Folds 21 to 26 onto 11 to 16. For example, raw 24 becomes 14, which equals a card
            // whose raw value is 14.
            if (firstCardValue > 20) {
                firstCardValue = firstCardValue - 10;
            }
            selectionStep = 2;
            firstCardIndex = i;
            // Disabling the first view stops the same card from being taken again as the second of
            // its own pair.
            cardButton.setEnabled(false);

        } else if (selectionStep == 2) {
            secondCardValue = cardValues[i];

            if (secondCardValue > 20) {
                secondCardValue = secondCardValue - 10;
            }
            // The step returns to 1 at once, before the delayed task runs, so the next showCard
            // call starts a new pair.
            selectionStep = 1;
            secondCardIndex = i;
            cardDeck.setCardsEnabled(false);
            // Handler() binds to the main thread's Looper here, so the runnable runs on the UI
            // thread about 1000 ms later with this activity and the value 12.
            new Handler().postDelayed(new UiRunnable(this, 12), 1000L);
        }

    }

}
