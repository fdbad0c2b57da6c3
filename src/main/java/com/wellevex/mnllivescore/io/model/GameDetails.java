/*
 * Response wrapper holding an array of GameDetail events plus the inherited error element.
 */
package com.wellevex.mnllivescore.io.model;

public class GameDetails extends GenericResponse{
    public GameDetail[] gameDetails;
}
