/*
 * Keeps five cells filled from index 0 upwards, with filled counting the used ones. PushColor adds
 * at the end and ColorizeCollector repaints every used cell, and both then call check, which
 * clears a matching tail or ends the game through the screen's manager with the current score.
 */
package com.jalnetor.game.GameEntities.Controllers;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.jalnetor.game.GameEntities.ColorCollector;
import com.jalnetor.game.Helpers.ScoreComputer;
import com.jalnetor.game.Screens.GameScreen;

/**
 * The row of cells that the picked colours fill from the left. Three or more alike at the newest
 * end are emptied; a full row ends the game.
 */
public class ColorCollectorController {
    public static final int Size = 5;
    static final int MinRun = 3;

    private final GameScreen screen;
    final ColorCollector[] cells = new ColorCollector[Size];
    int filled;

    public ColorCollectorController(GameScreen screen) {
        this.screen = screen;
        for (int i = 0; i < Size; i++)
            cells[i] = new ColorCollector(new Vector2(20 + i * 90, 1170));
    }

    public void PushColor(Color c) {
        // A second pickup in the same frame may come after the game has ended on a full row.
        if (filled == Size)
            return;
        cells[filled++].Clr = c;
        check();
    }

    public void ColorizeCollector(Color c) {
        for (int i = 0; i < filled; i++)
            cells[i].Clr = c;
        // After repainting, the run equals filled, so three or more used cells are all cleared,
        // even a full row.
        check();
    }

    public void Refresh() {
        for (ColorCollector cell : cells)
            cell.Clr = Color.WHITE;
        filled = 0;
    }

    private void check() {
        int run = 0;
        // Counts the cells, newest first, that equal the newest: with R, G, R, R, R the run is 3
        // and the first two stay. With filled at 0 the loop stops before reading cells[-1].
        while (run < filled && cells[filled - 1 - run].Clr.equals(cells[filled - 1].Clr))
            run++;
        if (run >= MinRun) {
            for (int i = filled - run; i < filled; i++)
                cells[i].Clr = Color.WHITE;
            filled -= run;
        } else if (filled == Size)
            screen.Manager.FailScreen(ScoreComputer.Score);
    }

    public void Draw(SpriteBatch batch) {
        for (ColorCollector cell : cells)
            cell.draw(batch);
    }
}
