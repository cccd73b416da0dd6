/*
 * Interface for one command: an implementation performs its effect when Do is called.
 */
package com.jalnetor.game.GameEntities.Commands;

public interface Action {
	void Do();
}
