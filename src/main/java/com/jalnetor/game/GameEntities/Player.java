/*
 * Player ship that moves between three fixed lanes. ToLeft and ToRight pick a new target lane only
 * while the ship rests on its current target, and update then slides Position toward that target
 * on each call, so swipes made during a move are ignored.
 */
package com.jalnetor.game.GameEntities;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.jalnetor.game.Helpers.SoundContainer;
import com.jalnetor.game.Helpers.TextureContainer;

public class Player
{
    private final int Speed = 60;
    private int PositionIdx = 1;
    private final float ScaleFactor = 1f;
    public float Height;
    public float Width;
    private Vector2[] centerPositions ;
    public Vector2 Position;
    public Color PlayerColor = Color.WHITE;
    private Vector2 targetPosition;

    public Player()
    {
        Height = TextureContainer.Ship.getRegionHeight() * ScaleFactor;
        Width = TextureContainer.Ship.getRegionWidth() * ScaleFactor;
        // left, center and right lanes
        centerPositions = new Vector2[]{
                new Vector2(120.0f - Width/2, 80.0f),
                new Vector2(360.0f - Width/2, 80.0f),
                new Vector2(600.0f - Width/2, 80.0f) };
        PositionIdx = 1;
        // Position is a copy because update writes Position.x in place; sharing the lane vector
        // would shift that lane.
        Position = new Vector2(centerPositions[PositionIdx]);
        targetPosition = new Vector2(Position);
    }

    public void ToLeft()
    {
        // Within 0.05 units on both axes counts as arrived. The pass sound plays on any accepted
        // swipe, even a left swipe in the left lane, which changes nothing.
        if(Position.epsilonEquals(targetPosition,0.05f))
        {
            SoundContainer.PassSound.play();
            if(PositionIdx==1)
            {
                PositionIdx = 0;
                targetPosition = new Vector2(centerPositions[PositionIdx]);
            }
            if(PositionIdx==2)
            {
                PositionIdx =1;
                targetPosition = centerPositions[PositionIdx];
            }
        }
    }

    public void ToRight()
    {
        if(Position.epsilonEquals(targetPosition,0.05f))
        {
            SoundContainer.PassSound.play();
            if(PositionIdx==1)
            {
                PositionIdx = 2;
                targetPosition = centerPositions[PositionIdx];
            }
            if(PositionIdx==0)
            {
                PositionIdx =1;
                targetPosition = centerPositions[PositionIdx];
            }
        }
    }

    public void  update()
    {
        // Moves 60 units per call and clamps at the target, so one lane step of 240 units takes
        // exactly four updates; a distance that isn't a multiple of 60 ends with a clamped short
        // move.
        if(!Position.epsilonEquals(targetPosition,0.05f)) {
            if(Position.x < targetPosition.x)
            {
                Position.x += Speed;
                if(Position.x > targetPosition.x)
                    Position.x = targetPosition.x;
            }
            else
            {
                Position.x-=Speed;
                if(Position.x < targetPosition.x)
                    Position.x = targetPosition.x;
            }

        }
    }

    public void draw(SpriteBatch batch)
    {
        batch.setColor(PlayerColor) ;
        batch.draw(TextureContainer.Ship, Position.x , Position.y   , Width, Height);
    }
}
