/*
 * Response wrapper holding an array of GameTime records plus the inherited error element.
 */
package com.wellevex.mnllivescore.io.model;

public class GameTimes extends GenericResponse {
    public GameTime[] gameTimes;
}
