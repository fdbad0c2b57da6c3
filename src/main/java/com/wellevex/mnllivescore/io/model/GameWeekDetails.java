/*
 * Response wrapper holding an array of GameWeekDetail fixtures plus the inherited error element.
 */
package com.wellevex.mnllivescore.io.model;

public class GameWeekDetails extends GenericResponse {
    public GameWeekDetail[] gameWeekDetails;
}
