/*
 * Response wrapper holding an array of Referee records plus the inherited error element.
 */
package com.wellevex.mnllivescore.io.model;

public class Referees extends GenericResponse {

    public Referee[] referees;
}
